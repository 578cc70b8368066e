// Stand-in for the host's part that Forge does in the game: it constructs a mod's @Mod class, reads
// (or first writes) the mod's config files and tells the mod that they are loaded.
package host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {
  /**
   * Loads the mod whose main class is named, with its config files in configDir: each is written
   * with every entry, its comment and its default where it or an entry is missing, and a value
   * that its entry does not allow is put back to its default.
   */
  public static void load(String modClassName, Path configDir)
      throws IOException, ReflectiveOperationException {
    Files.createDirectories(configDir);
    // Entries are written in the order the mod defines them.
    System.setProperty("nightconfig.preserveInsertionOrder", "true");
    Class<?> modClass = Class.forName(modClassName);
    ModLoadingContext context = ModLoadingContext.get();
    context.modId = modClass.getAnnotation(Mod.class).value();
    context.configs.clear();
    IEventBus bus = new IEventBus();
    FMLJavaModLoadingContext.get().modEventBus = bus;
    modClass.getConstructor().newInstance();
    for (ModConfig config : context.configs) {
      try (CommentedFileConfig file =
          CommentedFileConfig.of(configDir.resolve(config.getFileName()))) {
        file.load();
        config.spec().setConfig(file);
        file.save();
      }
      bus.post(new ModConfigEvent.Loading());
    }
  }
}
