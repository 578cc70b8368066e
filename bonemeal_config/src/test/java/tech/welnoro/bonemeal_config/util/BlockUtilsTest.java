/*
 * Tests BlockUtils' column helpers on a plain level. One case uses a sponge column with a gap, the
 * other an empty level. The results show how the top position and the height of a run of one block
 * class are found from a start position.
 */
package tech.welnoro.bonemeal_config.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SpongeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

import org.junit.jupiter.api.Test;

class BlockUtilsTest {
  private final Level level = new Level();

  private BlockPos at(int y) {
    return new BlockPos(0, y, 0);
  }

  @Test
  void topAndHeightOfAColumnStopAtAGap() {
    SpongeBlock crop = new SpongeBlock(new Properties("sponge"));
    // Sponges stand at y 1, 2 and 3, with a gap at 4 and another at 5. The top from y 1 is y 3,
    // and the height from y 2 is 3, so the count also takes in the block below the start.
    for (int y : new int[] {1, 2, 3, 5}) {
      level.m_46597_(at(y), crop.m_49966_());
    }
    assertEquals(at(3), BlockUtils.getTopCropBlock(level, at(1), SpongeBlock.class));
    assertEquals(3, BlockUtils.getCropHeight(level, at(2), SpongeBlock.class));
  }

  @Test
  void aPositionThatIsNotTheCrop() {
    // With no matching block, the start position is returned as the top and the height is 0.
    assertEquals(at(1), BlockUtils.getTopCropBlock(level, at(1), SpongeBlock.class));
    assertEquals(0, BlockUtils.getCropHeight(level, at(1), SpongeBlock.class));
  }
}
