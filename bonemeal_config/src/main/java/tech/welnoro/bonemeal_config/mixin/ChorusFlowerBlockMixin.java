/*
 * Gives chorus flowers bone meal behaviour taken from Config. The first override returns
 * CHORUS_ENABLED. The second counts the connected chorus plant with ChorusPlantTraverser and
 * allows growth only while that count is below CHORUS_SIZE. The third grows from this flower when
 * a random roll is below CHORUS_CHANCE.
 */
package tech.welnoro.bonemeal_config.mixin;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.ChorusFlowerBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

import tech.welnoro.bonemeal_config.Config;
import tech.welnoro.bonemeal_config.util.ChorusPlantTraverser;

@Mixin(ChorusFlowerBlock.class)
public class ChorusFlowerBlockMixin implements BonemealableBlock {
  @Override
  public boolean m_7370_(
      @Nonnull LevelReader level,
      @Nonnull BlockPos pos,
      @Nonnull BlockState blockState,
      boolean isClient) {
    return Config.CHORUS_ENABLED;
  }

  @Override
  public boolean m_214167_(
      @Nonnull Level level,
      @Nonnull RandomSource random,
      @Nonnull BlockPos pos,
      @Nonnull BlockState blockState) {
    ChorusPlantTraverser traverser = new ChorusPlantTraverser(level);
    // Starting at this flower, the walk queues only chorus neighbours and visit accepts each one,
    // so the returned count is the number of connected chorus blocks.
    int plantSize = BlockPos.m_276833_(
        pos, Integer.MAX_VALUE, Integer.MAX_VALUE, traverser::enqueueNeighbours, traverser::visit);
    return plantSize < Config.CHORUS_SIZE;
  }

  @Override
  public void m_214148_(
      @Nonnull ServerLevel level,
      @Nonnull RandomSource random,
      @Nonnull BlockPos pos,
      @Nonnull BlockState blockState) {
    // A roll at or above CHORUS_CHANCE ends the call without growth; with a chance of 0.25, a roll
    // of 0.3 does nothing.
    if (random.m_188500_() >= Config.CHORUS_CHANCE) {
      return;
    }
    ChorusFlowerBlock.m_220962_(level, pos, random, 5);
  }
}
