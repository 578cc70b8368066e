// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
}
