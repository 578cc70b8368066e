/*
 * Checks the mod from outside. It confirms that fifteen block classes implement BonemealableBlock
 * once the mixins apply, and that loading writes bonemeal_config-common.toml with thirteen
 * commented entries. It also confirms that edited values reach the Config fields and that an
 * out-of-range value is put back and saved. Each test has its own temporary directory, so it
 * starts without a config file.
 */
package tech.welnoro.bonemeal_config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import host.ModLoader;

import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.ChorusFlowerBlock;
import net.minecraft.world.level.block.ChorusPlantBlock;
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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModLoadTest {
  @TempDir
  Path dir;

  private void load() throws Exception {
    ModLoader.load(BonemealConfig.class.getName(), dir);
  }

  /**
   * The name is the mod id followed by -common.toml, the file name Forge gives a common config.
   */
  private Path file() {
    return dir.resolve("bonemeal_config-common.toml");
  }

  @Test
  void everyMixinIsAppliedAndTheModRegistersItsConfig() throws Exception {
    for (Class<?> target : List.of(ChorusFlowerBlock.class, ChorusPlantBlock.class,
        CoralBlock.class, CoralFanBlock.class, CoralPlantBlock.class, CoralWallFanBlock.class,
        DeadBushBlock.class, FlowerBlock.class, HangingRootsBlock.class, LeavesBlock.class,
        MyceliumBlock.class, NetherSproutsBlock.class, NetherWartBlock.class, RootsBlock.class,
        SpongeBlock.class)) {
      // This runs before the mod is loaded, because the interface is added by the mixins when each
      // block class loads, not by the mod's constructor.
      assertTrue(BonemealableBlock.class.isAssignableFrom(target), target.getName());
    }
    load();
    assertTrue(Files.exists(file()));
  }

  @Test
  void configIsWrittenWithEveryEntryAndEditedValuesReachTheFields() throws Exception {
    load();
    List<String> lines = Files.readAllLines(file());
    // Thirteen entries with one comment line and one value line each give 26 lines; the loop
    // expects every even-indexed line to be a comment.
    assertEquals(26, lines.size());
    for (int i = 0; i < lines.size(); i += 2) {
      assertTrue(lines.get(i).startsWith("#"), lines.get(i));
    }
    assertTrue(lines.contains("chorusSize = 32"));

    // The file keeps only three entries. Reloading reads those three, gives the missing ten their
    // defaults (sponge stays true) and saves all 26 lines back.
    Files.writeString(file(), "leavesEnabled = false\nnetherWartChance = 0.25\nchorusSize = 7\n");
    load();
    assertFalse(Config.LEAVES_ENABLED);
    assertEquals(0.25, Config.NETHER_WART_CHANCE);
    assertEquals(7, Config.CHORUS_SIZE);
    assertTrue(Config.SPONGE_ENABLED);
    assertEquals(26, Files.readAllLines(file()).size());
  }

  @Test
  void aValueOutOfRangeFallsBackToItsDefault() throws Exception {
    // -5 is below the floor of 0, so the loaded value becomes the default 32, and that corrected
    // value is written back to the file.
    Files.writeString(file(), "chorusSize = -5\n");
    load();
    assertEquals(32, Config.CHORUS_SIZE);
    assertTrue(Files.readAllLines(file()).contains("chorusSize = 32"));
  }
}
