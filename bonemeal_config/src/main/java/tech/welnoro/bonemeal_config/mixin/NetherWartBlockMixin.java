/*
 * Mixes BonemealableBlock into NetherWartBlock to raise its f_54967_ property one step at a time
 * up to 3. The flag check stops at 3 or when Config.NETHER_WART_ENABLED is off. The per-call check
 * rolls against Config.NETHER_WART_CHANCE, and the ServerLevel override writes the bumped state
 * back.
 */
package tech.welnoro.bonemeal_config.mixin;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

import tech.welnoro.bonemeal_config.Config;

@Mixin(NetherWartBlock.class)
public class NetherWartBlockMixin implements BonemealableBlock {
  @Override
  public boolean m_7370_(@Nonnull LevelReader reader,
                         @Nonnull BlockPos pos,
                         @Nonnull BlockState blockState,
                         boolean isClient) {
    // Config is tested first, so with it off the property is not read; f_54967_ of 2 passes, 3
    // fails.
    return Config.NETHER_WART_ENABLED &&
           blockState.m_61143_(NetherWartBlock.f_54967_) < 3;
  }

  @Override
  public boolean m_214167_(@Nonnull Level level,
                           @Nonnull RandomSource random,
                           @Nonnull BlockPos pos,
                           @Nonnull BlockState blockState) {
    // A draw below the configured chance succeeds: with 0.25, a draw of 0.1 passes and 0.4 fails.
    return random.m_188500_() < Config.NETHER_WART_CHANCE;
  }

  @Override
  public void m_214148_(@Nonnull ServerLevel level,
                        @Nonnull RandomSource random,
                        @Nonnull BlockPos pos,
                        @Nonnull BlockState blockState) {
    // Math.min holds the value at 3 even if this runs on a state already at 3; from 1 it gives 2.
    int newAge = Math.min(3, blockState.m_61143_(NetherWartBlock.f_54967_) + 1);
    // Writes the updated state back at pos itself, not a neighbour.
    level.m_46597_(pos, blockState.m_61124_(NetherWartBlock.f_54967_, newAge));
  }
}
