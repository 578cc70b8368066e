// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A level of blocks, air where none is set, that keeps the items dropped in it. */
public class Level implements LevelReader {
  public final RandomSource random = new RandomSource();
  public final List<ItemStack> drops = new ArrayList<>();
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();

  @Override
  public BlockState m_8055_(BlockPos pos) {
    return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
  }

  public void m_46597_(BlockPos pos, BlockState state) {
    // Stores the state with no neighbour updates, unlike Minecraft.
    blocks.put(pos, state);
  }
}
