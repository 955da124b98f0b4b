// Stand-in for Minecraft's EditBox: a change the filter refuses keeps the old value; typing goes at the end.
package net.minecraft.client.gui.components;

import java.util.function.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
  private final Font font;
  private String value = "";
  private int maxLength = 32, textColor = 0xE0E0E0;
  private boolean isEditable = true;
  private Predicate<String> filter = s -> true;
  private Consumer<String> responder = s -> {};
  private Component hint;

  public EditBox(Font font, int x, int y, int width, int height, Component message) {
    super(x, y, width, height, message);
    this.font = font;
  }

  public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
  public void setHint(Component hint) { this.hint = hint; }
  public void setFilter(Predicate<String> filter) { this.filter = filter; }
  public void setResponder(Consumer<String> responder) { this.responder = responder; }
  public void setTextColor(int textColor) { this.textColor = textColor; }
  public void setEditable(boolean editable) { this.isEditable = editable; }
  public String getValue() { return value; }

  public void setValue(String text) { change(text.substring(0, Math.min(text.length(), maxLength))); }

  /**
   * An empty body, since this box has no cursor.
   */
  public void moveCursorToStart(boolean select) {}

  private void change(String text) {
    if (text.length() <= maxLength && filter.test(text)) responder.accept(value = text);
  }

  /**
   * Types without the focus or allowed-character checks that the real box makes.
   */
  public boolean charTyped(char c, int modifiers) {
    if (isEditable) change(value + c);
    return isEditable;
  }

  /** Backspace (259) deletes the last character. */
  public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
    // Other keys are ignored, including the arrows, Delete and Home that the real box handles.
    if (keyCode != 259 || !isEditable) return false;
    if (!value.isEmpty()) change(value.substring(0, value.length() - 1));
    return true;
  }

  protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    // Draws a flat fill where the real box draws a sprite.
    graphics.fill(getX(), getY(), getX() + width, getY() + height, isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
    // An empty, unfocused box shows its hint, in the text colour like its value.
    String text = value.isEmpty() && hint != null && !isFocused() ? hint.getString() : value;
    graphics.drawString(font, text, getX() + 4, getY() + (height - 8) / 2, isEditable ? textColor : 0xFF707070, true);
  }

  protected void updateWidgetNarration(NarrationElementOutput output) {}
}
