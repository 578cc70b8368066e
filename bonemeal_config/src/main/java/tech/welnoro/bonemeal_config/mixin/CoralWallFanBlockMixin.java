/*
 * Makes CoralWallFanBlock a BonemealableBlock. Use is gated by Config.CORAL_ENABLED. The per-call
 * check refuses a state whose block matches the shadowed f_52200_, and the ServerLevel override
 * gives a one-item stack of the block to m_49840_. The class extends Block so it can reach
 * m_49840_ and pass itself as an ItemLike.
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
import net.minecraft.world.level.block.CoralWallFanBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import tech.welnoro.bonemeal_config.Config;

@Mixin(CoralWallFanBlock.class)
public class CoralWallFanBlockMixin extends Block implements BonemealableBlock {
  /**
   * Shadow resolves to CoralWallFanBlock's private field of this name, so the equality test uses
   * the target's value.
   */
  @Shadow
  private Block f_52200_;

  /**
   * Exists only so the Block superclass constructor is called, as Java requires.
   */
  public CoralWallFanBlockMixin(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  public boolean m_7370_(@Nonnull LevelReader level,
                         @Nonnull BlockPos pos,
                         @Nonnull BlockState blockState,
                         boolean isClient) {
    // Level, position, state and client flag are ignored; the flag alone answers.
    return Config.CORAL_ENABLED;
  }

  @Override
  public boolean m_214167_(@Nonnull Level level,
                           @Nonnull RandomSource random,
                           @Nonnull BlockPos pos,
                           @Nonnull BlockState blockState) {
    // Dead coral can't be duplicated.
    return !blockState.m_60734_().equals(f_52200_);
  }

  @Override
  public void m_214148_(@Nonnull ServerLevel level,
                        @Nonnull RandomSource random,
                        @Nonnull BlockPos pos,
                        @Nonnull BlockState blockState) {
    // At runtime this is the CoralWallFanBlock instance, so the drop is one item of that block.
    m_49840_(level, pos, new ItemStack(this));
  }
}
