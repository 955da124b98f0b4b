// Stand-in for Minecraft's GuiGraphics: prints what is drawn.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
  private final StringBuilder out;
  private int[] scissor;
  public GuiGraphics(StringBuilder out) { this.out = out; }
  public void fill(int x1, int y1, int x2, int y2, int color) { out.append(String.format("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color)); }
  /**
   * Keeps a single rectangle, not a stack.
   */
  public void enableScissor(int x1, int y1, int x2, int y2) { scissor = new int[] {x1, y1, x2, y2}; }
  public void disableScissor() { scissor = null; }

  public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
    if (scissor == null || y + font.lineHeight > scissor[1] && y < scissor[3] && x < scissor[2]) {
      out.append(String.format("text %d,%d #%06X \"%s\"%n", x, y, color & 0xFFFFFF, text));
    }
    // Counts a fixed 6 pixels per character, unlike the real font's widths.
    return x + 6 * text.length();
  }

  public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
    return drawString(font, text.getString(), x, y, color, dropShadow);
  }
}
