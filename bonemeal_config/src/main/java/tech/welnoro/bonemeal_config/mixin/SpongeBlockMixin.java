/*
 * Makes SpongeBlock a BonemealableBlock controlled by Config.SPONGE_ENABLED. Its per-call check
 * returns true on every call, and the ServerLevel override passes a one-item stack of the sponge
 * to m_49840_ at its position. Extending Block gives access to m_49840_ and lets this be passed to
 * ItemStack.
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
import net.minecraft.world.level.block.SpongeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

import tech.welnoro.bonemeal_config.Config;

@Mixin(SpongeBlock.class)
public class SpongeBlockMixin extends Block implements BonemealableBlock {
  /**
   * Present because the mixin extends Block and Java requires the super constructor call.
   */
  public SpongeBlockMixin(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  public boolean m_7370_(@Nonnull LevelReader reader,
                         @Nonnull BlockPos pos,
                         @Nonnull BlockState blockState,
                         boolean isClient) {
    // The reader, position, state and client flag are ignored; only the flag matters.
    return Config.SPONGE_ENABLED;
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
    // this is the SpongeBlock instance at runtime, so one item of that block is produced and this
    // method does not alter pos.
    m_49840_(level, pos, new ItemStack(this));
  }
}
