// Stand-in for Minecraft's Registry: values by id; an unknown id gives the default.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
  private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
  private final T defaultValue;
  public Registry(T defaultValue) { this.defaultValue = defaultValue; }

  public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
    if (registry.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id);
    return value;
  }

  public T get(ResourceLocation id) { return byId.getOrDefault(id, defaultValue); }
  public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
  public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }

  /**
   * An unregistered value gives null here, even in a registry with a default, where Minecraft's
   * defaulted registries give the default's id.
   */
  public ResourceLocation getKey(T value) {
    return byId.keySet().stream().filter(id -> byId.get(id) == value).findFirst().orElse(null);
  }

  public Optional<Holder<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byId.get(id)).map(v -> () -> v); }
}
