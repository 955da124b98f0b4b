// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
  private final Registry<T> registry;
  private final String namespace;
  private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

  DeferredRegister(Registry<T> registry, String namespace) {
    this.registry = registry;
    this.namespace = namespace;
  }

  public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }
  public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
  public static Items createItems(String namespace) { return new Items(namespace); }

  public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
    // A repeated name silently replaces the earlier factory; NeoForge throws on a duplicate
    // registration.
    entries.put(id, factory);
    return () -> {
      if (!registry.containsKey(id)) throw new NullPointerException("Trying to access unbound value: " + id);
      return (I) registry.get(id);
    };
  }

  /**
   * Each call adds another listener; NeoForge throws on a second bus.
   */
  public void register(IEventBus modBus) {
    modBus.addListener(RegisterEvent.class, event -> {
      if (event.getRegistry() == registry) entries.forEach((id, factory) -> Registry.register(registry, id, factory.get()));
    });
  }

  public static class Blocks extends DeferredRegister<Block> {
    Blocks(String namespace) { super(BuiltInRegistries.BLOCK, namespace); }
  }

  public static class Items extends DeferredRegister<Item> {
    Items(String namespace) { super(BuiltInRegistries.ITEM, namespace); }
  }
}
