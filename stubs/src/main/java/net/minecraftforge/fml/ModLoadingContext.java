// Stand-in for Forge, which no registry serves: only what the mod and its host call.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/** What the mod being loaded hands to the loader; the host sets modId and reads configs. */
public class ModLoadingContext {
  private static final ModLoadingContext CONTEXT = new ModLoadingContext();

  public String modId;
  public final List<ModConfig> configs = new ArrayList<>();

  public static ModLoadingContext get() {
    return CONTEXT;
  }

  public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
    configs.add(new ModConfig(type, spec, modId));
  }
}
