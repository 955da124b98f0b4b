// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.level.Level;

public class Player {
  private final Level level;
  private double x, y, z;
  public Player(Level level) { this.level = level; }
  public Level level() { return level; }

  /**
   * Moves on any level; Minecraft's teleportTo moves only on server levels.
   */
  public void teleportTo(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public double distanceToSqr(double x, double y, double z) {
    return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
  }
}
