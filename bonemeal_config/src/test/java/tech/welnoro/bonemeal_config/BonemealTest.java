/*
 * Puts one block at a time into a level, uses one bonemeal on it through BoneMealItem.growCrop,
 * and checks the return value, the blocks left in the column and the level's drop list. Each test
 * reloads the mod into its own temporary config directory, so switches and sizes changed by one
 * test start from the file defaults in the next. JUnit makes a new instance per test, so level and
 * pos are fresh as well. The chances are pinned to 1 so growth never depends on the level's random
 * source.
 */
package tech.welnoro.bonemeal_config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import host.ModLoader;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CoralBlock;
import net.minecraft.world.level.block.CoralFanBlock;
import net.minecraft.world.level.block.CoralPlantBlock;
import net.minecraft.world.level.block.CoralWallFanBlock;
import net.minecraft.world.level.block.DeadBushBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.HangingRootsBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.MyceliumBlock;
import net.minecraft.world.level.block.NetherSproutsBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.RootsBlock;
import net.minecraft.world.level.block.SpongeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One bonemeal, used as the game does, on each block the mod makes bonemealable. */
class BonemealTest {
  /**
   * All test blocks share one Properties; DEAD is a plain block that serves both as the dead form
   * of each coral and as an obstacle above mycelium.
   */
  private static final Properties PROPERTIES = new Properties("block");
  private static final Block DEAD = new Block(PROPERTIES);
  private static final NetherWartBlock WART = new NetherWartBlock(PROPERTIES);
  private static final MyceliumBlock MYCELIUM = new MyceliumBlock(PROPERTIES);

  /** Blocks that drop a copy of themselves, with the switch that governs each. */
  private static final List<Row> COPIED = List.of(
      new Row(new CoralBlock(DEAD, PROPERTIES), "CORAL_ENABLED"),
      new Row(new CoralFanBlock(DEAD, PROPERTIES), "CORAL_ENABLED"),
      new Row(new CoralPlantBlock(DEAD, PROPERTIES), "CORAL_ENABLED"),
      new Row(new CoralWallFanBlock(DEAD, PROPERTIES), "CORAL_ENABLED"),
      new Row(new DeadBushBlock(PROPERTIES), "DEAD_BUSH_ENABLED"),
      new Row(new FlowerBlock(PROPERTIES), "FLOWER_ENABLED"),
      new Row(new HangingRootsBlock(PROPERTIES), "FLOWER_ENABLED"),
      new Row(new LeavesBlock(PROPERTIES), "LEAVES_ENABLED"),
      new Row(new NetherSproutsBlock(PROPERTIES), "NETHER_SPROUTS_ENABLED"),
      new Row(new RootsBlock(PROPERTIES), "ROOTS_ENABLED"),
      new Row(new SpongeBlock(PROPERTIES), "SPONGE_ENABLED"));

  /**
   * enabled holds the exact name of a public boolean in Config; it is looked up by reflection in
   * the switch test and doubles as the assertion message.
   */
  private record Row(Block block, String enabled) {
  }

  /**
   * Growth goes upward from y 64, so m_7494_() gives y 65, the next call y 66, and so on.
   */
  private final BlockPos pos = new BlockPos(0, 64, 0);
  private final ServerLevel level = new ServerLevel();

  @TempDir
  Path configDir;

  @BeforeEach
  void loadTheMod() throws Exception {
    // Loading writes a default config into the new directory and posts the load event, which
    // resets every Config field before the test changes any.
    ModLoader.load(BonemealConfig.class.getName(), configDir);
    Config.CHORUS_CHANCE = 1;
    Config.NETHER_WART_CHANCE = 1;
  }

  /**
   * Places the block's default state, which is age 0 for nether wart, and returns whether a
   * bonemeal was used; that can be true even when nothing grew.
   */
  private boolean bonemeal(Block block) {
    level.m_46597_(pos, block.m_49966_());
    return BoneMealItem.growCrop(level, pos);
  }

  private Block blockAt(BlockPos at) {
    return level.m_8055_(at).m_60734_();
  }

  @Test
  void chorusFlowerGrowsWhileThePlantIsSmallerThanTheSize() {
    // With size 32 and chance 1, the flower at y 64 becomes a stem and a new flower appears at y
    // 65.
    assertTrue(bonemeal(Blocks.CHORUS_FLOWER));
    assertEquals(Blocks.CHORUS_PLANT, blockAt(pos));
    assertEquals(Blocks.CHORUS_FLOWER, blockAt(pos.m_7494_()));
  }

  @Test
  void chorusFlowerStopsAtTheSizeOrWithChanceZero() {
    // At size 1 the lone flower already reaches the size, and with chance 0 nothing grows either;
    // in both cases bonemeal is still used but the block stays a flower.
    Config.CHORUS_SIZE = 1;
    assertTrue(bonemeal(Blocks.CHORUS_FLOWER));
    assertEquals(Blocks.CHORUS_FLOWER, blockAt(pos));
    Config.CHORUS_SIZE = 32;
    Config.CHORUS_CHANCE = 0;
    assertTrue(bonemeal(Blocks.CHORUS_FLOWER));
    assertEquals(Blocks.CHORUS_FLOWER, blockAt(pos));
  }

  @Test
  void chorusStemGrowsAFlowerOfItsPlant() {
    // The column is stem at 64, stem at 65 and flower at 66; bonemeal on the bottom stem must turn
    // the flower at 66 into a stem with a new flower at 67.
    BlockPos flower = pos.m_7494_().m_7494_();
    level.m_46597_(pos.m_7494_(), Blocks.CHORUS_PLANT.m_49966_());
    level.m_46597_(flower, Blocks.CHORUS_FLOWER.m_49966_());
    assertTrue(bonemeal(Blocks.CHORUS_PLANT));
    assertEquals(Blocks.CHORUS_PLANT, blockAt(flower));
    assertEquals(Blocks.CHORUS_FLOWER, blockAt(flower.m_7494_()));
  }

  @Test
  void chorusStemWithoutAFlowerIsLeftAlone() {
    // No flower above: the bonemeal is used, yet nothing is placed at y 65.
    assertTrue(bonemeal(Blocks.CHORUS_PLANT));
    assertEquals(Blocks.CHORUS_PLANT, blockAt(pos));
    assertTrue(level.m_8055_(pos.m_7494_()).m_60795_());
  }

  @Test
  void netherWartGrowsOneStagePerSuccess() {
    // One success moves the age from 0 to 1. The second call uses growCrop directly, because
    // bonemeal() would reset the block to age 0, so it can show that chance 0 uses the bonemeal
    // and keeps age 1.
    assertTrue(bonemeal(WART));
    assertEquals(1, level.m_8055_(pos).m_61143_(NetherWartBlock.f_54967_));
    Config.NETHER_WART_CHANCE = 0;
    assertTrue(BoneMealItem.growCrop(level, pos));
    assertEquals(1, level.m_8055_(pos).m_61143_(NetherWartBlock.f_54967_));
  }

  @Test
  void grownNetherWartIsNoTarget() {
    // Age 3 counts as fully grown, so it is not a valid target: growCrop returns false and the
    // state is unchanged.
    BlockState grown = WART.m_49966_().m_61124_(NetherWartBlock.f_54967_, 3);
    level.m_46597_(pos, grown);
    assertFalse(BoneMealItem.growCrop(level, pos));
    assertEquals(grown, level.m_8055_(pos));
  }

  @Test
  void blocksDropACopyOfThemselvesAndStay() {
    for (Row row : COPIED) {
      // The level is shared across rows, so drops are cleared before each one; each row must leave
      // exactly one stack of its own block and the block itself in place.
      level.drops.clear();
      assertTrue(bonemeal(row.block()), row.enabled());
      assertEquals(List.of(new ItemStack(row.block())), level.drops, row.enabled());
      assertEquals(row.block(), blockAt(pos));
    }
  }

  @Test
  void myceliumGrowsAMushroomOnTheAirAbove() {
    assertTrue(bonemeal(MYCELIUM));
    Block above = blockAt(pos.m_7494_());
    // Either of two blocks is accepted above the mycelium; the message names whatever block was
    // found.
    assertTrue(above == Blocks.f_50072_ || above == Blocks.f_50073_, above.toString());
  }

  @Test
  void myceliumWithABlockAboveDoesNotGrow() {
    // With the space above taken, the bonemeal is still used and the block above is left as it
    // was.
    level.m_46597_(pos.m_7494_(), DEAD.m_49966_());
    assertTrue(bonemeal(MYCELIUM));
    assertEquals(DEAD, blockAt(pos.m_7494_()));
  }

  @Test
  void aSwitchedOffBlockIsNoTargetAndUsesNoBonemeal() throws Exception {
    // The four growing blocks join the copying ones. Each switch is turned off, checked and turned
    // back on before the next row, so only one switch is off at any time. Afterwards no drops and
    // air at y 65 show that no switched-off block grew or copied itself.
    List<Row> rows = new ArrayList<>(COPIED);
    rows.add(new Row(Blocks.CHORUS_FLOWER, "CHORUS_ENABLED"));
    rows.add(new Row(Blocks.CHORUS_PLANT, "CHORUS_ENABLED"));
    rows.add(new Row(WART, "NETHER_WART_ENABLED"));
    rows.add(new Row(MYCELIUM, "MYCELIUM_ENABLED"));
    for (Row row : rows) {
      Config.class.getField(row.enabled()).setBoolean(null, false);
      assertFalse(bonemeal(row.block()), row.enabled());
      Config.class.getField(row.enabled()).setBoolean(null, true);
    }
    assertTrue(level.drops.isEmpty());
    assertTrue(level.m_8055_(pos.m_7494_()).m_60795_());
  }
}
