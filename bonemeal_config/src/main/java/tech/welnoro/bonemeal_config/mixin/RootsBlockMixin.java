/*
 * Adds BonemealableBlock to RootsBlock under Config.ROOTS_ENABLED. The per-call check passes on
 * every call, and the ServerLevel override hands one item of the roots to m_49840_ at their
 * position. The class extends Block so that m_49840_ is inherited and this can serve as an
 * ItemLike.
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
import net.minecraft.world.level.block.RootsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

import tech.welnoro.bonemeal_config.Config;

@Mixin(RootsBlock.class)
public class RootsBlockMixin extends Block implements BonemealableBlock {
  /**
   * Only satisfies Java's requirement that a Block subclass call a Block constructor.
   */
  public RootsBlockMixin(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  public boolean m_7370_(@Nonnull LevelReader level,
                         @Nonnull BlockPos pos,
                         @Nonnull BlockState blockState,
                         boolean isClient) {
    // Unlike HangingRootsBlockMixin, which reads FLOWER_ENABLED, this uses its own ROOTS_ENABLED
    // flag.
    return Config.ROOTS_ENABLED;
  }

  @Override
  public boolean m_214167_(@Nonnull Level level,
                           @Nonnull RandomSource random,
                           @Nonnull BlockPos pos,
                           @Nonnull BlockState blockState) {
    return true;
  }

  @Override
  public void m_214148_(@Nonnull ServerLevel level,
                        @Nonnull RandomSource random,
                        @Nonnull BlockPos pos,
                        @Nonnull BlockState blockState) {
    // this is the RootsBlock instance that received the call, so the stack holds one of its item.
    m_49840_(level, pos, new ItemStack(this));
  }
}
