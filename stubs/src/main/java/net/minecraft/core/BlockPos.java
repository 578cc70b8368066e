// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.core;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

public record BlockPos(int x, int y, int z) {
  public BlockPos m_7494_() {
    return m_121945_(Direction.UP);
  }

  public BlockPos m_7495_() {
    return m_121945_(Direction.DOWN);
  }

  public BlockPos m_121945_(Direction direction) {
    return new BlockPos(x + direction.dx, y + direction.dy, z + direction.dz);
  }

  /**
   * Breadth-first walk from start: each position is visited once, and one the predicate accepts
   * is counted and has its neighbours queued, up to depth steps away and visitLimit counted.
   */
  public static int m_276833_(
      BlockPos start,
      int depth,
      int visitLimit,
      BiConsumer<BlockPos, Consumer<BlockPos>> neighbours,
      Predicate<BlockPos> predicate) {
    Queue<Map.Entry<BlockPos, Integer>> queue = new ArrayDeque<>();
    Set<BlockPos> seen = new HashSet<>();
    queue.add(Map.entry(start, 0));
    seen.add(start);
    int count = 0;
    while (!queue.isEmpty() && count < visitLimit) {
      Map.Entry<BlockPos, Integer> next = queue.poll();
      if (!predicate.test(next.getKey())) {
        continue;
      }
      count++;
      int steps = next.getValue();
      if (steps < depth) {
        neighbours.accept(next.getKey(), pos -> {
          if (seen.add(pos)) {
            queue.add(Map.entry(pos, steps + 1));
          }
        });
      }
    }
    return count;
  }
}
