// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

public class Fluid {
  private final boolean source;
  private final FluidState defaultState = new FluidState(this);
  public Fluid(boolean source) { this.source = source; }
  public FluidState defaultFluidState() { return defaultState; }
  /**
   * Gives the same answer for any state, fixed at construction.
   */
  public boolean isSource(FluidState state) { return source; }
}
