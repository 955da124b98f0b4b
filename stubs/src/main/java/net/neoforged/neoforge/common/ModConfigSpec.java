// Stand-in for NeoForge's ModConfigSpec: a value read before its config is loaded throws.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

public class ModConfigSpec {
  private boolean loaded;
  public void load() { loaded = true; }

  public static class Builder {
    private final ModConfigSpec spec = new ModConfigSpec();

    /** The comment goes to the config file, which the stand-in does not write. */
    public Builder comment(String... comment) { return this; }

    public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
      return new DoubleValue(spec, defaultValue);
    }

    public ModConfigSpec build() { return spec; }
  }

  public record DoubleValue(ModConfigSpec spec, Double defaultValue) implements Supplier<Double> {
    public Double get() {
      if (!spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded.");
      return defaultValue;
    }
  }
}
