/*
 * Makes FlowerBlock a BonemealableBlock whose only gate is Config.FLOWER_ENABLED. Its per-call
 * check returns true on every call, and the ServerLevel override gives one item of the flower to
 * m_49840_ at its position. The class extends Block so m_49840_ can be called and this can be
 * turned into a stack.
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
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

import tech.welnoro.bonemeal_config.Config;

@Mixin(FlowerBlock.class)
public class FlowerBlockMixin extends Block implements BonemealableBlock {
  /**
   * Only there because Java needs a Block constructor call from a Block subclass.
   */
  public FlowerBlockMixin(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  public boolean m_7370_(@Nonnull LevelReader level,
                         @Nonnull BlockPos pos,
                         @Nonnull BlockState blockState,
                         boolean isClient) {
    // Config.FLOWER_ENABLED is also read by HangingRootsBlockMixin, so changing it affects both
    // blocks.
    return Config.FLOWER_ENABLED;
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
    // this is whichever FlowerBlock instance received the call, so the stack holds one of that
    // flower's item.
    m_49840_(level, pos, new ItemStack(this));
  }
}
