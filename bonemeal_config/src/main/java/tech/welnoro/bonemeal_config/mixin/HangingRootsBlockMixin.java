/*
 * Adds BonemealableBlock to HangingRootsBlock. When Config.FLOWER_ENABLED is set, its per-call
 * check passes unconditionally, and the ServerLevel override hands a one-item stack of the block
 * to m_49840_. Extending Block gives access to m_49840_ and lets this be passed as an ItemLike.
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
import net.minecraft.world.level.block.HangingRootsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

import tech.welnoro.bonemeal_config.Config;

@Mixin(HangingRootsBlock.class)
public class HangingRootsBlockMixin extends Block implements BonemealableBlock {
  /**
   * Required by Java because the mixin extends Block; it does nothing else.
   */
  public HangingRootsBlockMixin(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  public boolean m_7370_(@Nonnull LevelReader level,
                         @Nonnull BlockPos pos,
                         @Nonnull BlockState blockState,
                         boolean isClient) {
    // Reads the same flag as FlowerBlockMixin, not a flag of its own, so these roots cannot be
    // toggled apart from flowers.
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
    // this is the HangingRootsBlock instance, so the drop is one item of it and the placed block
    // is left as is by this method.
    m_49840_(level, pos, new ItemStack(this));
  }
}
