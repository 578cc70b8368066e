/*
 * Gives CoralFanBlock the same three BonemealableBlock overrides as the CoralBlock mixin, each
 * against this target's shadowed f_52149_. It is gated by the shared Config.CORAL_ENABLED flag and
 * drops one item of the block through m_49840_.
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
import net.minecraft.world.level.block.CoralFanBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import tech.welnoro.bonemeal_config.Config;

@Mixin(CoralFanBlock.class)
public class CoralFanBlockMixin extends Block implements BonemealableBlock {
  /**
   * Shadow maps this to CoralFanBlock's private f_52149_, so the check reads the target's field
   * rather than a new one.
   */
  @Shadow
  private Block f_52149_;

  /**
   * Only satisfies Java's rule that a Block subclass call a Block constructor.
   */
  public CoralFanBlockMixin(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  public boolean m_7370_(@Nonnull LevelReader level,
                         @Nonnull BlockPos pos,
                         @Nonnull BlockState blockState,
                         boolean isClient) {
    // Shares Config.CORAL_ENABLED with the other three coral mixins, so one setting toggles all
    // four.
    return Config.CORAL_ENABLED;
  }

  @Override
  public boolean m_214167_(@Nonnull Level level,
                           @Nonnull RandomSource random,
                           @Nonnull BlockPos pos,
                           @Nonnull BlockState blockState) {
    // Dead coral can't be duplicated.
    return !blockState.m_60734_().equals(f_52149_);
  }

  @Override
  public void m_214148_(@Nonnull ServerLevel level,
                        @Nonnull RandomSource random,
                        @Nonnull BlockPos pos,
                        @Nonnull BlockState blockState) {
    // this is the CoralFanBlock instance at runtime, so new ItemStack(this) holds one of its item;
    // random and blockState are unused.
    m_49840_(level, pos, new ItemStack(this));
  }
}
