// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
  private final OnPress onPress;

  private Button(Builder b) {
    super(b.x, b.y, b.width, b.height, b.message);
    onPress = b.onPress;
  }

  public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress, 0, 0, 150, 20); }
  public void onClick(double mouseX, double mouseY) { onPress.onPress(this); }

  protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    // Draws flat fills instead of the real button sprite.
    graphics.fill(getX(), getY(), getX() + width, getY() + height, isMouseOver(mouseX, mouseY) ? 0xFF8080A0 : 0xFF606060);
    // Text starts 4 pixels in, while the real button centres it.
    graphics.drawString(Minecraft.getInstance().font, getMessage(), getX() + 4, getY() + (height - 8) / 2, 0xFFFFFFFF, true);
  }

  protected void updateWidgetNarration(NarrationElementOutput output) {}

  public interface OnPress {
    void onPress(Button button);
  }

  public record Builder(Component message, OnPress onPress, int x, int y, int width, int height) {
    public Builder bounds(int x, int y, int width, int height) { return new Builder(message, onPress, x, y, width, height); }
    public Button build() { return new Button(this); }
  }
}
