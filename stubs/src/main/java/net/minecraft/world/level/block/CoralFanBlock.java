// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class CoralFanBlock extends Block {
  /** The dead form of this coral. */
  private final Block f_52149_;

  public CoralFanBlock(Block deadBlock, BlockBehaviour.Properties properties) {
    super(properties);
    this.f_52149_ = deadBlock;
  }
}
