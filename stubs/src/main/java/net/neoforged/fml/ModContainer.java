// Stand-in for NeoForge's ModContainer.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String getModId) {
  /** No config files: the spec loads at once, with its defaults. */
  public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { spec.load(); }
}
