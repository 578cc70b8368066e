package tech.welnoro.bonemeal_config.util;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public class BlockUtils {
  /**
   * Given the LevelReader, a BlockPos, and a Class instance, this method
   * attempts to locate the topmost block with the given instance starting
   * from the block location specified by the BlockPos.
   *
   * For example, if the block specified by the BlockPos is a Cactus (extends
   * CactusBlock) and the instance passed in is CactusBlock, this method checks
   * upwards to find the top block of the cactus.
   */
  public static BlockPos getTopCropBlock(
      @Nonnull LevelReader level,
      @Nonnull BlockPos pos,
      @Nonnull Class<?> instance) {
    // Steps up while the block above matches; the start block itself is never checked, so a
    // non-matching start is returned unchanged.
    while (instance.isInstance(level.m_8055_(pos.m_7494_()).m_60734_())) {
      pos = pos.m_7494_();
    }
    return pos;
  }

  /**
   * Determines the height of a crop by counting the contiguous blocks of the
   * given instance above and below the BlockPos.
   *
   * @param level The level.
   * @param pos The BlockPos specified
   * @param instance The Class instance for the crop
   * @return The height of the crop
   */
  public static int getCropHeight(
      @Nonnull LevelReader level,
      @Nonnull BlockPos pos,
      @Nonnull Class<?> instance) {
    // A position that is not the crop has height 0, so callers need not check it first.
    if (!instance.isInstance(level.m_8055_(pos).m_60734_())) {
      return 0;
    }
    BlockPos above = pos.m_7494_();
    // Counts the start block, then each matching block above and below it; e.g. one block above
    // and two below give 4.
    int height = 1;
    while (instance.isInstance(level.m_8055_(above).m_60734_())) {
      height++;
      above = above.m_7494_();
    }
    BlockPos below = pos.m_7495_();
    // Stops at the first non-matching block, so a gap splits the column.
    while (instance.isInstance(level.m_8055_(below).m_60734_())) {
      height++;
      below = below.m_7495_();
    }
    return height;
  }
}
