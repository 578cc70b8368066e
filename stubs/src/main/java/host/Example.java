// The example, standing in for the game: it loads the mod as the host does, with its config in
// config/, uses one bonemeal on each bonemealable block, and prints what that did.
package host;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BoneMealItem;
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

public class Example {
  public static void main(String[] args) throws IOException, ReflectiveOperationException {
    Path configDir = Path.of("config");
    ModLoader.load("tech.welnoro.bonemeal_config.BonemealConfig", configDir);
    System.out.println(
        "Loaded the mod; config: " + configDir.resolve("bonemeal_config-common.toml"));
    List<Block> blocks = List.of(
        Blocks.CHORUS_FLOWER,
        Blocks.CHORUS_PLANT,
        new NetherWartBlock(new Properties("nether_wart")),
        new CoralBlock(new Block(new Properties("dead_tube_coral_block")),
            new Properties("tube_coral_block")),
        new CoralFanBlock(new Block(new Properties("dead_tube_coral_fan")),
            new Properties("tube_coral_fan")),
        new CoralPlantBlock(new Block(new Properties("dead_tube_coral")),
            new Properties("tube_coral")),
        new CoralWallFanBlock(new Block(new Properties("dead_tube_coral_wall_fan")),
            new Properties("tube_coral_wall_fan")),
        new DeadBushBlock(new Properties("dead_bush")),
        new FlowerBlock(new Properties("poppy")),
        new HangingRootsBlock(new Properties("hanging_roots")),
        new LeavesBlock(new Properties("oak_leaves")),
        new MyceliumBlock(new Properties("mycelium")),
        new NetherSproutsBlock(new Properties("nether_sprouts")),
        new RootsBlock(new Properties("crimson_roots")),
        new SpongeBlock(new Properties("sponge")));
    BlockPos pos = new BlockPos(0, 64, 0);
    for (Block block : blocks) {
      ServerLevel level = new ServerLevel();
      level.m_46597_(pos, block.m_49966_());
      if (block == Blocks.CHORUS_PLANT) {
        // A stem grows one of its plant's flowers.
        level.m_46597_(pos.m_7494_(), Blocks.CHORUS_FLOWER.m_49966_());
      }
      String before = column(level, pos);
      // This growCrop takes no item stack, so no bonemeal item is counted down; the game's
      // growCrop is given the stack and shrinks it when the bonemeal is used.
      boolean used = BoneMealItem.growCrop(level, pos);
      System.out.printf("%-20s %s -> %s, bonemeal %s, dropped %s%n", block, before,
          column(level, pos), used ? "used" : "not used", level.drops);
    }
  }

  /** The block at pos and the two above it. */
  private static String column(ServerLevel level, BlockPos pos) {
    return List.of(level.m_8055_(pos), level.m_8055_(pos.m_7494_()),
        level.m_8055_(pos.m_7494_().m_7494_())).toString();
  }
}
