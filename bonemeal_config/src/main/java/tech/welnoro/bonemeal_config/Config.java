/*
 * Builds one Forge config spec from thirteen entries and mirrors each value into a public static
 * field that the mixins and the tests read. The *_VALUE fields define entries on the shared
 * builder as the static initializer runs, then SPEC is built from them. BonemealConfig registers
 * SPEC as the common config and adds onLoad to the mod bus. Until the first load event has run
 * onLoad, the mirror fields hold Java's defaults (false, 0.0, 0), not the entry defaults.
 */
package tech.welnoro.bonemeal_config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * The mod's common config: a switch for each bonemealable block, with a chance or size where
 * growth has one. The mixins read the public fields, which are filled when the config loads.
 */
public class Config {
  /**
   * Every entry is defined on this builder while the class initializes, in field order, so each
   * *_VALUE field must stay above SPEC; one declared after it would not be part of the built spec.
   */
  private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

  private static final ForgeConfigSpec.BooleanValue CHORUS_ENABLED_VALUE = BUILDER
      .comment("Whether chorus flowers and chorus plant stems take bonemeal")
      .define("chorusEnabled", true);
  /**
   * defineInRange makes a loaded value outside 0 to 1 fall back to the default of 1.0, so the
   * mixins only ever see a chance in that closed range.
   */
  private static final ForgeConfigSpec.DoubleValue CHORUS_CHANCE_VALUE = BUILDER
      .comment("The chance, from 0 to 1, that bonemeal grows a chorus plant")
      .defineInRange("chorusChance", 1.0, 0.0, 1.0);
  /**
   * The floor of 0 makes a negative size fall back to 32 on load, as ModLoadTest checks with -5;
   * BonemealTest expects a lone flower to stay a flower at size 1 while the bonemeal still counts
   * as used.
   */
  private static final ForgeConfigSpec.IntValue CHORUS_SIZE_VALUE = BUILDER
      .comment("The number of blocks at which a chorus plant stops growing from bonemeal")
      .defineInRange("chorusSize", 32, 0, Integer.MAX_VALUE);
  /**
   * One switch covers all four living coral shapes; BonemealTest pairs each coral class with
   * CORAL_ENABLED.
   */
  private static final ForgeConfigSpec.BooleanValue CORAL_ENABLED_VALUE = BUILDER
      .comment("Whether living coral blocks, fans, wall fans and plants drop a copy on bonemeal")
      .define("coralEnabled", true);
  private static final ForgeConfigSpec.BooleanValue DEAD_BUSH_ENABLED_VALUE = BUILDER
      .comment("Whether dead bushes drop a copy on bonemeal")
      .define("deadBushEnabled", true);
  /**
   * Hanging roots share this switch with flowers rather than ROOTS_ENABLED.
   */
  private static final ForgeConfigSpec.BooleanValue FLOWER_ENABLED_VALUE = BUILDER
      .comment("Whether flowers and hanging roots drop a copy on bonemeal")
      .define("flowerEnabled", true);
  private static final ForgeConfigSpec.BooleanValue LEAVES_ENABLED_VALUE = BUILDER
      .comment("Whether leaves drop a copy on bonemeal")
      .define("leavesEnabled", true);
  private static final ForgeConfigSpec.BooleanValue MYCELIUM_ENABLED_VALUE = BUILDER
      .comment("Whether bonemeal on mycelium grows a mushroom on the air above it")
      .define("myceliumEnabled", true);
  private static final ForgeConfigSpec.BooleanValue NETHER_SPROUTS_ENABLED_VALUE = BUILDER
      .comment("Whether nether sprouts drop a copy on bonemeal")
      .define("netherSproutsEnabled", true);
  private static final ForgeConfigSpec.BooleanValue NETHER_WART_ENABLED_VALUE = BUILDER
      .comment("Whether nether wart takes bonemeal")
      .define("netherWartEnabled", true);
  private static final ForgeConfigSpec.DoubleValue NETHER_WART_CHANCE_VALUE = BUILDER
      .comment("The chance, from 0 to 1, that bonemeal grows nether wart one stage")
      .defineInRange("netherWartChance", 1.0, 0.0, 1.0);
  private static final ForgeConfigSpec.BooleanValue ROOTS_ENABLED_VALUE = BUILDER
      .comment("Whether roots drop a copy on bonemeal")
      .define("rootsEnabled", true);
  private static final ForgeConfigSpec.BooleanValue SPONGE_ENABLED_VALUE = BUILDER
      .comment("Whether sponges drop a copy on bonemeal")
      .define("spongeEnabled", true);

  /**
   * Package-private, so only code in this package, such as BonemealConfig's constructor, can
   * register it.
   */
  static final ForgeConfigSpec SPEC = BUILDER.build();

  /**
   * These are plain copies: they change only when onLoad runs or when code writes them. The tests
   * assign them directly, and BonemealTest finds the switches with Class.getField, which only sees
   * public fields.
   */
  public static boolean CHORUS_ENABLED;
  public static double CHORUS_CHANCE;
  public static int CHORUS_SIZE;
  public static boolean CORAL_ENABLED;
  public static boolean DEAD_BUSH_ENABLED;
  public static boolean FLOWER_ENABLED;
  public static boolean LEAVES_ENABLED;
  public static boolean MYCELIUM_ENABLED;
  public static boolean NETHER_SPROUTS_ENABLED;
  public static boolean NETHER_WART_ENABLED;
  public static double NETHER_WART_CHANCE;
  public static boolean ROOTS_ENABLED;
  public static boolean SPONGE_ENABLED;

  /**
   * Ignores which config the event names and rereads all thirteen values, so the fields match the
   * file after every load event. ModLoader posts the event only after the spec has been given the
   * loaded file, which is what makes each get() here return a loaded value.
   */
  static void onLoad(final ModConfigEvent event) {
    CHORUS_ENABLED = CHORUS_ENABLED_VALUE.get();
    CHORUS_CHANCE = CHORUS_CHANCE_VALUE.get();
    CHORUS_SIZE = CHORUS_SIZE_VALUE.get();
    CORAL_ENABLED = CORAL_ENABLED_VALUE.get();
    DEAD_BUSH_ENABLED = DEAD_BUSH_ENABLED_VALUE.get();
    FLOWER_ENABLED = FLOWER_ENABLED_VALUE.get();
    LEAVES_ENABLED = LEAVES_ENABLED_VALUE.get();
    MYCELIUM_ENABLED = MYCELIUM_ENABLED_VALUE.get();
    NETHER_SPROUTS_ENABLED = NETHER_SPROUTS_ENABLED_VALUE.get();
    NETHER_WART_ENABLED = NETHER_WART_ENABLED_VALUE.get();
    NETHER_WART_CHANCE = NETHER_WART_CHANCE_VALUE.get();
    ROOTS_ENABLED = ROOTS_ENABLED_VALUE.get();
    SPONGE_ENABLED = SPONGE_ENABLED_VALUE.get();
  }
}
