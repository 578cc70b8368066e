// Stand-in for Forge, which no registry serves: only what the mod and its host call.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

/** Holds the event bus of the mod being loaded, which the host sets. */
public class FMLJavaModLoadingContext {
  private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();

  public IEventBus modEventBus;

  public static FMLJavaModLoadingContext get() {
    return CONTEXT;
  }

  public IEventBus getModEventBus() {
    return modEventBus;
  }
}
