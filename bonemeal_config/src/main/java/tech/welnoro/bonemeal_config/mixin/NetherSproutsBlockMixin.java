/*
 * Makes NetherSproutsBlock a BonemealableBlock gated by Config.NETHER_SPROUTS_ENABLED. Its
 * per-call check returns true on every call, and the ServerLevel override gives one item of the
 * sprouts to m_49840_ at their position. Extending Block makes m_49840_ callable and lets this be
 * wrapped in an ItemStack.
 */
package tech.welnoro.bonemeal_config.mixin;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.NetherSproutsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

import tech.welnoro.bonemeal_config.Config;

@Mixin(NetherSproutsBlock.class)
public class NetherSproutsBlockMixin extends Block implements BonemealableBlock {
  /**
   * Exists only because Java needs a Block constructor call here.
   */
  public NetherSproutsBlockMixin(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  public boolean m_7370_(@Nonnull LevelReader reader,
                         @Nonnull BlockPos pos,
                         @Nonnull BlockState blockState,
                         boolean isClient) {
    // All arguments are ignored; the flag alone answers for every sprouts block.
    return Config.NETHER_SPROUTS_ENABLED;
  }

  @Override
  public boolean m_214167_(@Nonnull Level level,
                           @Nonnull RandomSource random,
                           @Nonnull BlockPos pos,
                           @Nonnull BlockState blockState) {
    // No chance roll, so with the flag on every attempt passes this check.
    return true;
  }

  @Override
  public void m_214148_(@Nonnull ServerLevel level,
                        @Nonnull RandomSource random,
                        @Nonnull BlockPos pos,
                        @Nonnull BlockState blockState) {
    // this is the NetherSproutsBlock instance, so one item of that block is produced; this method
    // leaves pos unchanged.
    m_49840_(level, pos, new ItemStack(this));
  }
}
