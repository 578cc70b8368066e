// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block block, Map<IntegerProperty, Integer> values) {
  public Block m_60734_() {
    return block;
  }

  public boolean m_60795_() {
    return block == Blocks.AIR;
  }

  public int m_61143_(IntegerProperty property) {
    Integer value = values.get(property);
    if (value == null) {
      throw new IllegalArgumentException(block + " has no property " + property.name());
    }
    return value;
  }

  public BlockState m_61124_(IntegerProperty property, int value) {
    if (value < property.min() || value > property.max()) {
      throw new IllegalArgumentException(property.name() + " can't be " + value);
    }
    Map<IntegerProperty, Integer> changed = new HashMap<>(values);
    changed.put(property, value);
    // Unlike Minecraft, which hands back one shared state per combination of values, this builds a
    // new record each call, so compare states with equals, not ==.
    return new BlockState(block, changed);
  }

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder(block.toString());
    values.forEach((property, value) -> text.append('[').append(property.name()).append('=')
        .append(value).append(']'));
    return text.toString();
  }
}
