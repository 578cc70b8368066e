/*
 * Gives chorus plant stems the same Config-driven bone meal behaviour as chorus flowers, except
 * that growth starts from a flower reached through the stem. The traversal gathers flower
 * positions in ChorusPlantTraverser.flowerLocations, and one of them is picked at random.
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
import net.minecraft.world.level.block.ChorusPlantBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

import tech.welnoro.bonemeal_config.Config;
import tech.welnoro.bonemeal_config.util.ChorusPlantTraverser;

@Mixin(ChorusPlantBlock.class)
public class ChorusPlantBlockMixin implements BonemealableBlock {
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
    // Counts every chorus block connected to this stem, flowers included, so a plant meets the
    // same size limit whether a stem or a flower is treated.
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
    if (random.m_188500_() >= Config.CHORUS_CHANCE) {
      return;
    }
    // A fresh traverser is needed because flowerLocations only ever grows. The list is read only
    // after the traversal below has filled it.
    ChorusPlantTraverser traverser = new ChorusPlantTraverser(level);
    BlockPos.m_276833_(
        pos, Integer.MAX_VALUE, Integer.MAX_VALUE, traverser::enqueueNeighbours, traverser::visit);
    // A plant whose flowers were all removed has nothing to grow from.
    if (traverser.flowerLocations.isEmpty()) {
      return;
    }
    // Picks a flower by index with bounds 0 and size - 1. With three flowers the bounds are 0 and
    // 2; with one flower both bounds are 0.
    int index = random.m_216332_(0, traverser.flowerLocations.size() - 1);
    ChorusFlowerBlock.m_220962_(level, traverser.flowerLocations.get(index), random, 5);
  }
}
