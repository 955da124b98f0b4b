// Stand-in for Minecraft's client, with a 427x240 GUI.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public final Font font = new Font();
  public final KeyboardHandler keyboardHandler = new KeyboardHandler();
  public Level level;
  public Player player;
  public Screen screen;
  public static Minecraft getInstance() { return INSTANCE; }

  public void setScreen(Screen screen) {
    this.screen = screen;
    // The size is fixed at 427x240, and the old screen's removed is never called.
    if (screen != null) screen.init(this, 427, 240);
  }
}
