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

/**
 * Mixin that makes chorus flowers respond to bonemeal, limited by the size of the whole plant and
 * a configured chance.
 */
@Mixin(ChorusFlowerBlock.class)
public class ChorusFlowerBlockMixin implements BonemealableBlock {
  @Override
  public boolean m_7370_(@Nonnull LevelReader level,
                         @Nonnull BlockPos pos,
                         @Nonnull BlockState blockState,
                         boolean isClient) {
    // A false value switches bonemeal off for chorus flowers completely, whatever the plant size
    // or chance.
    return Config.CHORUS_ENABLED;
  }

  @Override
  public boolean m_214167_(@Nonnull Level level,
                           @Nonnull RandomSource random,
                           @Nonnull BlockPos pos,
                           @Nonnull BlockState blockState) {
    // The whole connected plant is walked on every check, so the cost grows with plant size.
    ChorusPlantTraverser t = new ChorusPlantTraverser(level, pos).traverse();
    // Both limits must pass, and the size check runs first, so no random number is drawn for a
    // plant already at the cap.
    return t.plantSize < Config.CHORUS_SIZE &&
           random.m_188500_() < Config.CHORUS_CHANCE;
  }

  @Override
  public void m_214148_(@Nonnull ServerLevel level,
                        @Nonnull RandomSource random,
                        @Nonnull BlockPos pos,
                        @Nonnull BlockState blockState) {
    // Growth is handed to the vanilla chorus generator, which builds from this position with a
    // fixed size argument of 5.
    ChorusFlowerBlock.m_220962_(level, pos, random, 5);
  }
}
