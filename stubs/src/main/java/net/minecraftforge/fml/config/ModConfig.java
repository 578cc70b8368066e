// Stand-in for Forge, which no registry serves: only what the mod and its host call.
package net.minecraftforge.fml.config;

import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {
  public enum Type {
    COMMON, CLIENT, SERVER
  }

  /** The file's name in the config folder, e.g. "mymod-common.toml". */
  public String getFileName() {
    return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
  }
}
