// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeadBushBlock extends Block {
  public DeadBushBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }
}
