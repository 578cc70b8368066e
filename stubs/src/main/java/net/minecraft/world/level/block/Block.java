// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
  private BlockState defaultState = new BlockState(this, Map.of());

  public Block(BlockBehaviour.Properties properties) {
    super(properties);
  }

  protected void registerDefaultState(BlockState state) {
    defaultState = state;
  }

  public final BlockState m_49966_() {
    return defaultState;
  }

  /** Drops the item at the position. */
  public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
    // Only records the stack; Minecraft spawns an item entity.
    level.drops.add(stack);
  }

  @Override
  public String toString() {
    return id;
  }
}
