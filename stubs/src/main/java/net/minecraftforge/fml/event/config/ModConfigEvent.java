// Stand-in for Forge, which no registry serves: only what the mod and its host call.
package net.minecraftforge.fml.event.config;

/**
 * Forge's events carry their ModConfig; these carry none.
 */
public class ModConfigEvent {
  /** Fired once a mod's config is read. */
  public static class Loading extends ModConfigEvent {
  }
}
