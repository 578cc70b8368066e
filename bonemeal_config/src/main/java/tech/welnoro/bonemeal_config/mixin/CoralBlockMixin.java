/*
 * Mixes BonemealableBlock into CoralBlock. One override answers with Config.CORAL_ENABLED. A
 * second refuses when the state's block equals the shadowed f_52128_. The ServerLevel override
 * passes a one-item stack of the block to m_49840_.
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
import net.minecraft.world.level.block.CoralBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import tech.welnoro.bonemeal_config.Config;

@Mixin(CoralBlock.class)
public class CoralBlockMixin extends Block implements BonemealableBlock {
  /**
   * Shadow binds this field to CoralBlock's private field of the same name, so the comparison
   * below sees the target's own value.
   */
  @Shadow
  private Block f_52128_;

  /**
   * Present only because Java requires a Block subclass to call a Block constructor.
   */
  public CoralBlockMixin(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  public boolean m_7370_(@Nonnull LevelReader level,
                         @Nonnull BlockPos pos,
                         @Nonnull BlockState blockState,
                         boolean isClient) {
    // All arguments are ignored, so one global flag decides for every coral block.
    return Config.CORAL_ENABLED;
  }

  @Override
  public boolean m_214167_(@Nonnull Level level,
                           @Nonnull RandomSource random,
                           @Nonnull BlockPos pos,
                           @Nonnull BlockState blockState) {
    // Dead coral can't be duplicated.
    return !blockState.m_60734_().equals(f_52128_);
  }

  @Override
  public void m_214148_(@Nonnull ServerLevel level,
                        @Nonnull RandomSource random,
                        @Nonnull BlockPos pos,
                        @Nonnull BlockState blockState) {
    // At runtime this is the CoralBlock instance, so the stack holds one item of that block.
    m_49840_(level, pos, new ItemStack(this));
  }
}
