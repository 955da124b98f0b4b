// Stand-in for Minecraft's Screen: Escape closes it, Tab focuses the next widget.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * Escape closes the screen here even when Minecraft's shouldCloseOnEsc would refuse, and Tab
 * always moves focus forward, where Minecraft's Screen moves back with Shift held.
 */
public abstract class Screen {
  protected final Component title;
  protected Minecraft minecraft;
  protected Font font;
  public int width, height;
  private final List<AbstractWidget> children = new ArrayList<>();
  private AbstractWidget focused;
  protected Screen(Component title) { this.title = title; }
  public Component getTitle() { return title; }

  public final void init(Minecraft minecraft, int width, int height) {
    this.minecraft = minecraft;
    this.font = minecraft.font;
    this.width = width;
    this.height = height;
    children.clear();
    focused = null;
    init();
  }

  protected void init() {}

  protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
    children.add(widget);
    return widget;
  }

  public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.fill(0, 0, width, height, 0xC0101010); }

  /**
   * Only the widgets are drawn here, while Minecraft's Screen first draws its background.
   */
  public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    children.forEach(w -> w.render(graphics, mouseX, mouseY, partialTick));
  }

  public void onClose() { minecraft.setScreen(null); }
  public boolean isPauseScreen() { return true; }

  public void setFocused(AbstractWidget widget) {
    if (focused != null) focused.setFocused(false);
    (focused = widget).setFocused(true);
  }

  public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
    if (keyCode == 256) onClose();
    else if (focused == null || !focused.keyPressed(keyCode, scanCode, modifiers)) {
      if (keyCode != 258) return false;
      setFocused(children.get((children.indexOf(focused) + 1) % children.size()));
    }
    return true;
  }

  public boolean charTyped(char c, int modifiers) { return focused != null && focused.charTyped(c, modifiers); }

  public boolean mouseClicked(double mouseX, double mouseY, int button) {
    var hit = children.stream().filter(w -> w.mouseClicked(mouseX, mouseY, button)).findFirst();
    hit.ifPresent(this::setFocused);
    return hit.isPresent();
  }

  public void mouseMoved(double mouseX, double mouseY) { children.forEach(w -> w.mouseMoved(mouseX, mouseY)); }

  public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
    return children.stream().anyMatch(w -> w.isMouseOver(mouseX, mouseY) && w.mouseScrolled(mouseX, mouseY, scrollX, scrollY));
  }
}
