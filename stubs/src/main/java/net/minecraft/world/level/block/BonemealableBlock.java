// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public interface BonemealableBlock {
  /** Whether bonemeal may be used on the block. */
  boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient);

  /** Whether a use succeeds. */
  boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state);

  /** Grows the block. */
  void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state);
}
