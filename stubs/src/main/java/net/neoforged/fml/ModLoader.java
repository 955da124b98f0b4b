// Stand-in for NeoForge's mod loader.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
  private static boolean loaded;

  /**
   * Classes come from walking the folder that holds META-INF rather than jars. GAME-bus
   * subscribers are skipped, and RegisterEvent reaches only blocks, items and block entity types.
   */
  public static synchronized void load() throws Exception {
    if (loaded) return;
    loaded = true;
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    Path root = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
    List<Class<?>> classes = new ArrayList<>();
    for (Path file : (Iterable<Path>) Files.walk(root).filter(f -> f.toString().endsWith(".class"))::iterator) {
      String name = root.relativize(file).toString().replaceAll("[/\\\\]", ".");
      classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
    }
    IEventBus modBus = BusBuilder.builder().build();
    for (Class<?> c : classes) {
      if (c.isAnnotationPresent(Mod.class)) {
        String modId = c.getAnnotation(Mod.class).value();
        Component.loadLanguage(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"));
        c.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId));
      }
      EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
      if (subscriber != null && subscriber.bus() == EventBusSubscriber.Bus.MOD) modBus.register(c);
    }
    for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE)) {
      modBus.post(new RegisterEvent(registry));
    }
    modBus.post(new RegisterCapabilitiesEvent());
    modBus.post(new RegisterPayloadHandlersEvent());
  }
}
