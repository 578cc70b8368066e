// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ChorusFlowerBlock extends Block {
  public ChorusFlowerBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }

  /** Grows the plant plainly: a stem at the position and a flower on the air above it. */
  public static void m_220962_(Level level, BlockPos pos, RandomSource random, int maxDistance) {
    // Ignores random and maxDistance; Minecraft grows random branches.
    if (level.m_8055_(pos.m_7494_()).m_60795_()) {
      level.m_46597_(pos, Blocks.CHORUS_PLANT.m_49966_());
      level.m_46597_(pos.m_7494_(), Blocks.CHORUS_FLOWER.m_49966_());
    }
  }
}
