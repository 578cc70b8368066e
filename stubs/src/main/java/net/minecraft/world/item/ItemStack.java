// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public record ItemStack(Block block) {
  @Override
  public String toString() {
    return block.toString();
  }
}
