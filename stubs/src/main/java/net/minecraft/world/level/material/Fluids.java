// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

public final class Fluids {
  public static final Fluid EMPTY = new Fluid(false), WATER = new Fluid(true), LAVA = new Fluid(true);
}
