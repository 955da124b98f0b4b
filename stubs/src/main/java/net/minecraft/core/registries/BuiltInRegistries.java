// Stand-in for Minecraft's built-in registries, with Create's fluids and some potions.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.*;

public final class BuiltInRegistries {
  /**
   * Blocks and items start empty and give null for an unknown id, where Minecraft's registries
   * fall back to air; only fluids and potions are filled below.
   */
  public static final Registry<Block> BLOCK = new Registry<>(null);
  public static final Registry<Item> ITEM = new Registry<>(null);
  public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(null);
  public static final Registry<Fluid> FLUID = new Registry<>(Fluids.EMPTY);
  public static final Registry<Potion> POTION = new Registry<>(null);

  static {
    fluid("empty", Fluids.EMPTY);
    fluid("water", Fluids.WATER);
    fluid("lava", Fluids.LAVA);
    for (String id : "flowing_water flowing_lava create:honey create:flowing_honey create:chocolate create:flowing_chocolate"
        .concat(" create:potion create:flowing_potion").split(" ")) {
      fluid(id, new Fluid(!id.contains("flowing")));
    }
    for (String name : ("water mundane thick awkward night_vision invisibility leaping fire_resistance swiftness"
        + " slowness water_breathing healing harming poison regeneration strength weakness").split(" ")) {
      Registry.register(POTION, ResourceLocation.parse(name), new Potion());
    }
  }

  private static void fluid(String id, Fluid fluid) { Registry.register(FLUID, ResourceLocation.parse(id), fluid); }
}
