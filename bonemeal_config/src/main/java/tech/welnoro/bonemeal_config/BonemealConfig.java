package tech.welnoro.bonemeal_config;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's main class: registers the common config; the mixins do the rest.
 */
@Mod(BonemealConfig.MODID)
public class BonemealConfig {
  public static final String MODID = "bonemeal_config";

  public BonemealConfig() {
    // Until Config.onLoad runs, Config's fields keep Java defaults, so every switch reads false
    // and CHORUS_SIZE reads 0.
    ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    FMLJavaModLoadingContext.get().getModEventBus().addListener(Config::onLoad);
  }
}
