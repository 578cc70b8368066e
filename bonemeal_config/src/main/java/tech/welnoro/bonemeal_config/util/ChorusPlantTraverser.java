/*
 * Supplies the neighbour and visitor callbacks for a BlockPos traversal over a chorus plant,
 * recording flower positions as they are visited.
 */
package tech.welnoro.bonemeal_config.util;

import java.util.ArrayList;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChorusFlowerBlock;
import net.minecraft.world.level.block.ChorusPlantBlock;

public class ChorusPlantTraverser {
  /**
   * Only visit fills this list, in visit order, and callers read it after the traversal ends.
   */
  public ArrayList<BlockPos> flowerLocations;
  private LevelReader level;

  public ChorusPlantTraverser(LevelReader level) {
    this.flowerLocations = new ArrayList<>();
    this.level = level;
  }

  public boolean visit(BlockPos pos) {
    if (level.m_8055_(pos).m_60734_() instanceof ChorusFlowerBlock) {
      this.flowerLocations.add(pos);
    }
    // Every enqueued block is accepted and counted, since only chorus blocks are queued.
    return true;
  }

  /**
   * Queues each adjacent position in every direction, up and down included, whose block is a
   * chorus stem or flower, so the walk stays within connected chorus blocks.
   */
  public void enqueueNeighbours(BlockPos pos, Consumer<BlockPos> enqueue) {
    for (var dir : Direction.values()) {
      BlockPos neighbour = pos.m_121945_(dir);
      Block block = level.m_8055_(neighbour).m_60734_();
      if (block instanceof ChorusPlantBlock || block instanceof ChorusFlowerBlock) {
        enqueue.accept(neighbour);
      }
    }
  }
}
