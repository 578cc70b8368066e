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

/**
 * Lets nether wart take bonemeal, one age stage per successful use.
 */
@Mixin(NetherWartBlock.class)
public class NetherWartBlockMixin implements BonemealableBlock {
  @Override
  public boolean m_7370_(
      @Nonnull LevelReader reader,
      @Nonnull BlockPos pos,
      @Nonnull BlockState blockState,
      boolean isClient) {
    return Config.NETHER_WART_ENABLED;
  }

  @Override
  public boolean m_214167_(
      @Nonnull Level level,
      @Nonnull RandomSource random,
      @Nonnull BlockPos pos,
      @Nonnull BlockState blockState) {
    // Age 3 is the top stage checked here; a fully grown wart rejects bonemeal.
    return blockState.m_61143_(NetherWartBlock.f_54967_) < 3;
  }

  @Override
  public void m_214148_(
      @Nonnull ServerLevel level,
      @Nonnull RandomSource random,
      @Nonnull BlockPos pos,
      @Nonnull BlockState blockState) {
    // Clamping keeps the new age at most 3 even if called on a grown wart, e.g. age 2 becomes 3
    // and age 3 stays 3.
    int newAge = Math.min(3, blockState.m_61143_(NetherWartBlock.f_54967_) + 1);
    level.m_46597_(pos, blockState.m_61124_(NetherWartBlock.f_54967_, newAge));
  }
}
