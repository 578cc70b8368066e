// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
  public static final Block AIR = new Block(new Properties("air"));
  /**
   * Plain blocks here; Minecraft's mushrooms take bonemeal.
   */
  public static final Block f_50072_ = new Block(new Properties("brown_mushroom"));
  public static final Block f_50073_ = new Block(new Properties("red_mushroom"));
  public static final Block CHORUS_PLANT = new ChorusPlantBlock(new Properties("chorus_plant"));
  public static final Block CHORUS_FLOWER = new ChorusFlowerBlock(new Properties("chorus_flower"));
}
