/*
 * Mixes BonemealableBlock into MyceliumBlock. While Config.MYCELIUM_ENABLED holds, it tests the
 * state at pos.m_7494_() with m_60795_. On the ServerLevel path it writes the default state of one
 * of two Blocks constants to that same position, picked by a random boolean. It does not extend
 * Block, as it needs no inherited helper and drops no item.
 */
package tech.welnoro.bonemeal_config.mixin;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.MyceliumBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

import tech.welnoro.bonemeal_config.Config;

@Mixin(MyceliumBlock.class)
public class MyceliumBlockMixin implements BonemealableBlock {

  /**
   * Only the flag is consulted; the position test is in the next method.
   */
  @Override
  public boolean m_7370_(@Nonnull LevelReader reader,
                         @Nonnull BlockPos pos,
                         @Nonnull BlockState blockState,
                         boolean isClient) {
    return Config.MYCELIUM_ENABLED;
  }

  @Override
  public boolean m_214167_(@Nonnull Level level,
                           @Nonnull RandomSource random,
                           @Nonnull BlockPos pos,
                           @Nonnull BlockState blockState) {
    // Uses the same pos.m_7494_() as the placement below, so the spot tested is the spot written;
    // random is unused here.
    return level.m_8055_(pos.m_7494_()).m_60795_();
  }

  @Override
  public void m_214148_(@Nonnull ServerLevel level,
                        @Nonnull RandomSource random,
                        @Nonnull BlockPos pos,
                        @Nonnull BlockState blockState) {
    // m_188499_ chooses between f_50072_ and f_50073_, and m_49966_ supplies the chosen block's
    // default state.
    level.m_46597_(pos.m_7494_(),
                   random.m_188499_()
                       ? Blocks.f_50072_.m_49966_()
                       : Blocks.f_50073_.m_49966_());
  }
}
