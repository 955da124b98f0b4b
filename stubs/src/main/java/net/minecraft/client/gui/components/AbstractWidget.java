// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
  private final int x, y;
  protected int width, height;
  private Component message;
  private boolean focused;

  public AbstractWidget(int x, int y, int width, int height, Component message) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.message = message;
  }

  public int getX() { return x; }
  public int getY() { return y; }
  public Component getMessage() { return message; }
  public void setMessage(Component message) { this.message = message; }
  public boolean isFocused() { return focused; }
  public void setFocused(boolean focused) { this.focused = focused; }
  public boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
  /**
   * Has no visibility check or hover update, unlike the real render.
   */
  public final void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderWidget(graphics, mouseX, mouseY, partialTick); }
  protected abstract void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
  protected abstract void updateWidgetNarration(NarrationElementOutput output);
  public void onClick(double mouseX, double mouseY) {}

  /**
   * Ignores the button and the active and visible flags that the real widget checks.
   */
  public boolean mouseClicked(double mouseX, double mouseY, int button) {
    if (isMouseOver(mouseX, mouseY)) onClick(mouseX, mouseY);
    return isMouseOver(mouseX, mouseY);
  }

  public void mouseMoved(double mouseX, double mouseY) {}
  public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }
  public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }
  public boolean charTyped(char c, int modifiers) { return false; }
}
