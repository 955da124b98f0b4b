/*
 * Client screen for choosing a fluid, or a potion, and an amount for the fluid pipe block entity
 * at a given position. A nested list widget shows sorted source fluids followed by sorted potions.
 * Clicking a fluid row fills the fluid ID box. Picking a potion fills in the potion fluid ID and
 * stores the potion in selectedPotionId, which the fluid box's responder drops again once the text
 * stops being that ID. The amount box holds either digits or, in infinite mode, a locked label.
 * Confirm validates both fields, sends the choice through ModPackets and closes the screen.
 */
package com.example.blankfilling;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * 流体配置 — 客户端 GUI。 左侧：按字母排序的流体与药水候选列表，带自己的滚动条。 右侧：流体 ID 输入框、数量输入框 + 无限按钮、确认按钮。
 */
@OnlyIn(Dist.CLIENT)
public class BlankFillingFluidScreen extends Screen {

  private static final Component TITLE = Component.translatable("screen.blankfilling.title_fluid");
  private static final Component CONFIRM = Component.translatable("screen.blankfilling.confirm");
  /**
   * Resolved to a plain string once, at class initialisation, so the amount filter and infinite
   * mode can compare and set the exact same text.
   */
  private static final String INFINITE_LABEL =
      Component.translatable("screen.blankfilling.infinite").getString();
  private static final int COLOR_NORMAL = 0xFFE0E0E0;
  private static final int COLOR_ERROR = 0xFFFF5555;

  /** Entry with metadata */
  private record ListEntry(boolean potion, ResourceLocation id) {}

  private final BlockPos pos;

  private EditBox fluidBox;
  private EditBox amountBox;
  private Button infiniteButton;
  /**
   * Set by confirm when a field fails; editing that field or toggling infinite mode clears it and
   * restores the normal colour.
   */
  private boolean fluidError;
  private boolean amountError;
  private ListPanel listPanel;
  /**
   * When true the amount box is read-only and confirm sends ModPackets.INFINITE_MARKER instead of
   * the box text.
   */
  private boolean infiniteMode;
  /**
   * Completion for the fluid box, recomputed on each edit; an empty string means there is none.
   */
  private String suggestion = "";

  /**
   * Built on first use by getAllFluidIds and kept for the life of this screen.
   */
  private List<ResourceLocation> allFluidIds;
  /**
   * Potion chosen from the list; it is only sent when the fluid box holds the potion fluid ID.
   */
  private ResourceLocation selectedPotionId;

  public BlankFillingFluidScreen(BlockPos pos) {
    super(TITLE);
    this.pos = pos;
  }

  // ===== Lazy fluid ID list =====

  private List<ResourceLocation> getAllFluidIds() {
    // Lazily filled. Only fluids whose default state is a source are kept, which leaves out
    // flowing variants. The rest are sorted by ResourceLocation's natural ordering and copied into
    // an unmodifiable list.
    if (allFluidIds == null) {
      List<ResourceLocation> ids = new ArrayList<>();
      for (ResourceLocation key : BuiltInRegistries.FLUID.keySet()) {
        Fluid fluid = BuiltInRegistries.FLUID.get(key);
        if (fluid == null || !fluid.isSource(fluid.defaultFluidState())) continue;
        ids.add(key);
      }
      ids.sort(Comparator.naturalOrder());
      allFluidIds = List.copyOf(ids);
    }
    return allFluidIds;
  }

  // ===== Scrollable left list panel =====
  private class ListPanel extends AbstractWidget {
    /**
     * Fluids first, then potions, each group sorted. It is built once when the panel is created,
     * so it reflects the registries at that moment.
     */
    private final List<ListEntry> entries;
    /**
     * Index of the first visible entry, kept between 0 and maxScroll().
     */
    private int scrollOffset = 0;
    /**
     * -1 means no row; hoveredIndex follows the pointer and selectedIndex keeps the last clicked
     * row.
     */
    private int hoveredIndex = -1;
    private int selectedIndex = -1;
    private static final int ITEM_H = 12;
    private static final int SCROLLBAR_W = 6;

    ListPanel(int x, int y, int w, int h) {
      super(x, y, w, h, Component.empty());
      entries = new ArrayList<>();
      for (ResourceLocation id : getAllFluidIds())
        entries.add(new ListEntry(false, id));
      List<ResourceLocation> potions = new ArrayList<>(BuiltInRegistries.POTION.keySet());
      potions.sort(Comparator.naturalOrder());
      for (ResourceLocation id : potions) {
        entries.add(new ListEntry(true, id));
      }
    }

    /**
     * Counts whole rows only: a height of 300 with 12-pixel rows gives 25.
     */
    private int visibleRows() {
      return height / ITEM_H;
    }

    /**
     * Largest first-visible index that still fills the panel; 40 entries and 25 rows give 15, and
     * a list shorter than the panel gives 0.
     */
    private int maxScroll() {
      return Math.max(0, entries.size() - visibleRows());
    }

    @Override
    protected void renderWidget(GuiGraphics gui, int mouseX, int mouseY,
        float partialTick) {
      int x = getX(), y = getY(), w = width, h = height;
      gui.fill(x, y, x + w, y + h, 0xC0101010);

      int textW = w - SCROLLBAR_W;
      // Clips the text column so long labels and the extra, partly shown row cannot spill into the
      // scrollbar or below the panel.
      gui.enableScissor(x, y, x + textW, y + h);
      // Draws one row more than fits, so a bottom row that is only partly in view still shows; the
      // scissor cuts it off.
      for (int i = scrollOffset; i < Math.min(entries.size(), scrollOffset + visibleRows() + 1);
          i++) {
        ListEntry e = entries.get(i);
        String label = e.potion() ? "potion: " + e.id().getPath() : e.id().toString();
        int rowY = y + (i - scrollOffset) * ITEM_H;
        int color = 0xE0E0E0;
        if (i == hoveredIndex) color = 0xFFFF80;
        // Checked after hover, so the selected colour wins when a row is both hovered and
        // selected.
        if (i == selectedIndex) color = 0x80FF80;
        gui.drawString(BlankFillingFluidScreen.this.font, label, x + 4, rowY + 2, color, false);
      }
      gui.disableScissor();

      int sbX = x + textW;
      gui.fill(sbX, y, sbX + SCROLLBAR_W, y + h, 0x40000000);
      if (maxScroll() > 0) {
        // Thumb length is proportional to the visible share of the list, with a minimum of 8
        // pixels. For example, h 300, 25 rows and 100 entries give a thumb of 75 and a range of
        // 225. An offset of 30 out of 75 then places the thumb 90 pixels down.
        int thumbH = Math.max(8, h * visibleRows() / entries.size());
        int thumbRange = h - thumbH;
        int thumbY = y + (scrollOffset * thumbRange / maxScroll());
        gui.fill(
            sbX + 1, thumbY, sbX + SCROLLBAR_W - 1, thumbY + thumbH, 0xFFAAAAAA);
      }
    }

    @Override
    public void mouseMoved(double mouseX, double mouseY) {
      int x = getX(), y = getY(), w = width, h = height;
      // The scrollbar column is excluded, so hovering over it highlights no row.
      if (mouseX < x
          || mouseX >= x + w - SCROLLBAR_W
          || mouseY < y
          || mouseY >= y + h) {
        hoveredIndex = -1;
        return;
      }
      int rel = (int) mouseY - y;
      // Converts the pointer height into an entry index using whole rows plus the current scroll.
      int row = rel / ITEM_H + scrollOffset;
      hoveredIndex = (row >= 0 && row < entries.size()) ? row : -1;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
      int x = getX(), y = getY(), w = width, h = height;
      // Clicks outside the panel return false so other widgets can handle them.
      if (mouseX < x || mouseX >= x + w || mouseY < y || mouseY >= y + h) return false;

      // Scrollbar click: jump to the clicked position
      int textW = w - SCROLLBAR_W;
      if (mouseX >= x + textW) {
        // A list that fits entirely has no thumb, so clicks on the bar do nothing.
        if (maxScroll() <= 0) return false;
        int rel = (int) mouseY - y;
        int thumbH = Math.max(8, h * visibleRows() / entries.size());
        int thumbRange = h - thumbH;
        if (thumbRange <= 0) return false;
        // Centres the thumb on the click: half a thumb above it maps to the offset.
        int newOffset = ((rel - thumbH / 2) * maxScroll()) / thumbRange;
        // With the numbers above, a click 150 pixels down gives (150 - 37) * 75 / 225 = 37. Clicks
        // near the top give negative values and are clamped to 0.
        scrollOffset = Math.max(0, Math.min(maxScroll(), newOffset));
        return true;
      }

      // Item click
      int rel = (int) mouseY - y;
      // Rows below the last entry, which occur when the list is shorter than the panel, fall
      // through and return false.
      int row = rel / ITEM_H + scrollOffset;
      if (row >= 0 && row < entries.size()) {
        ListEntry e = entries.get(row);
        selectedIndex = row;
        if (e.potion()) {
          // Routes to the outer screen, which fills the fluid box and also copies the ID to the
          // clipboard.
          BlankFillingFluidScreen.this.onPotionPicked(e.id());
        } else {
          BlankFillingFluidScreen.this.onFluidPicked(e.id());
        }
        return true;
      }
      return false;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double deltaX, double deltaY) {
      // Moves exactly one row per scroll event whatever the delta size, and always reports the
      // event as handled.
      if (deltaY > 0) scrollOffset = Math.max(0, scrollOffset - 1);
      else if (deltaY < 0) scrollOffset = Math.min(maxScroll(), scrollOffset + 1);
      return true;
    }

    @Override
    protected void updateWidgetNarration(
        NarrationElementOutput narrationElementOutput) {}
  }

  @Override
  protected void init() {
    // Right-side controls are placed relative to centerX + width / 4, the middle of the right half
    // of the screen.
    int centerX = this.width / 2;
    int centerY = this.height / 2;

    // ===== List panel =====
    int LIST_X = 14;
    // Reduces to 50, giving the panel a 50-pixel margin above and below; LIST_H takes the
    // remaining height.
    int LIST_Y = (this.height - (this.height - 100)) / 2;
    int LIST_W = 180;
    int LIST_H = this.height - 100;
    listPanel = new ListPanel(LIST_X, LIST_Y, LIST_W, LIST_H);
    this.addRenderableWidget(listPanel);

    // ===== Right panel: fluid ID input =====
    fluidBox =
        new EditBox(
            this.font, centerX + this.width / 4 - 100, centerY - 45, 200, 20,
            Component.translatable("screen.blankfilling.fluid_id"));
    fluidBox.setMaxLength(64);
    fluidBox.setHint(Component.translatable("screen.blankfilling.fluid_id_hint"));
    // Edits that fail this pattern are refused, so the box only ever holds lowercase letters,
    // digits and _ . : / -.
    fluidBox.setFilter(s -> s.matches("[a-z0-9_.:/\\-]*"));
    fluidBox.setTextColor(COLOR_NORMAL);
    // Runs on every change, including setValue calls from code, which is why the order of
    // assignments in onPotionPicked and in the config loading matters.
    fluidBox.setResponder(s -> {
      if (fluidError) {
        fluidError = false;
        fluidBox.setTextColor(COLOR_NORMAL);
      }
      suggestion = computeSuggestion(s);
      // Clear potion selection when user types manually
      if (!isPotionFluid(s.trim()) && selectedPotionId != null) {
        selectedPotionId = null;
      }
    });
    this.addRenderableWidget(fluidBox);

    amountBox =
        new EditBox(
            this.font, centerX + this.width / 4 - 100, centerY - 5, 160, 20,
            Component.translatable("screen.blankfilling.amount"));
    amountBox.setMaxLength(12);
    amountBox.setHint(Component.translatable("screen.blankfilling.amount_hint"));
    // Digits only, so no sign can be entered; zero can still be typed and is rejected in confirm.
    // The infinite label also passes, as infinite mode sets it as the box's value.
    amountBox.setFilter(s -> s.matches("\\d*") || s.equals(INFINITE_LABEL));
    amountBox.setTextColor(COLOR_NORMAL);
    amountBox.setResponder(s -> {
      if (amountError) {
        amountError = false;
        amountBox.setTextColor(COLOR_NORMAL);
      }
    });
    this.addRenderableWidget(amountBox);

    // AMT_W matches the amount box width, so the infinite button sits 4 pixels to its right on the
    // same row.
    int AMT_W = 160;
    int INF_W = 40;
    infiniteButton =
        Button.builder(
            Component.translatable("screen.blankfilling.infinite"), btn -> toggleInfinite())
            .bounds(centerX + this.width / 4 - 100 + AMT_W + 4, centerY - 5, INF_W, 20)
            .build();
    this.addRenderableWidget(infiniteButton);

    // Load existing config
    if (minecraft != null && minecraft.level != null) {
      // Prefills only when the block entity here is a fluid pipe that already has a fluid
      // configuration; otherwise the boxes start empty.
      BlockEntity be = minecraft.level.getBlockEntity(pos);
      if (be instanceof BlankFillingFluidPipeBlockEntity fbe && fbe.hasFluidConfig()) {
        fluidBox.setValue(fbe.getFluidId().toString());
        fluidBox.moveCursorToStart(false);
        // Assigned after setValue, so the responder triggered by that call cannot clear the stored
        // potion.
        selectedPotionId = fbe.getPotionId();
        // Mirrors the state that toggleInfinite sets, so the button label and the box lock match
        // the loaded mode.
        if (fbe.isInfinite()) {
          infiniteMode = true;
          amountBox.setValue(INFINITE_LABEL);
          amountBox.setEditable(false);
          infiniteButton.setMessage(Component.translatable("screen.blankfilling.infinite_on"));
        } else {
          infiniteMode = false;
          amountBox.setValue(String.valueOf(fbe.getAmountMB()));
          amountBox.setEditable(true);
          infiniteButton.setMessage(Component.translatable("screen.blankfilling.infinite"));
        }
      }
    }

    this.addRenderableWidget(
        Button.builder(CONFIRM, btn -> confirm())
            .bounds(centerX + this.width / 4 - 50, centerY + 25, 100, 20)
            .build());
  }

  /**
   * Returns the first cached fluid ID, in list order, that starts with the trimmed input and is
   * longer than it; potions are never offered. Empty or unparseable input gives no suggestion, as
   * does input that no ID extends. For example, input "minecraft:wat" would be completed by an ID
   * such as "minecraft:water".
   */
  private String computeSuggestion(String input) {
    String t = input.trim();
    if (t.isEmpty()) return "";
    if (ResourceLocation.tryParse(t) == null) return "";
    for (ResourceLocation id : getAllFluidIds()) {
      String s = id.toString();
      if (s.startsWith(t) && !s.equals(t)) return s;
    }
    return "";
  }

  @Override
  public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
    // Accepts the suggestion only while the fluid box has focus and a suggestion exists; every
    // other key press goes to the default handling.
    if (keyCode == 258 && fluidBox != null && fluidBox.isFocused() && !suggestion.isEmpty()) {
      fluidBox.setValue(suggestion);
      // setValue runs the responder, which recomputes the suggestion for the completed text.
      fluidBox.moveCursorToStart(false);
      return true;
    }
    return super.keyPressed(keyCode, scanCode, modifiers);
  }

  private void onFluidPicked(ResourceLocation id) {
    selectedPotionId = null;
    fluidBox.setValue(id.toString());
    fluidBox.moveCursorToStart(false);
    // Also puts the picked ID on the clipboard when a keyboard handler is available.
    if (minecraft != null && minecraft.keyboardHandler != null) {
      minecraft.keyboardHandler.setClipboard(id.toString());
    }
  }

  private void onPotionPicked(ResourceLocation potionId) {
    // Stored before setValue: the new text is the potion fluid ID, so the responder keeps this
    // selection.
    selectedPotionId = potionId;
    fluidBox.setValue("create:potion");
    fluidBox.moveCursorToStart(false);
    if (minecraft != null && minecraft.keyboardHandler != null) {
      minecraft.keyboardHandler.setClipboard("create:potion");
    }
  }

  private static boolean isPotionFluid(String fluidText) {
    // Trims its argument, so surrounding spaces still count as the potion fluid ID.
    return "create:potion".equals(fluidText.trim());
  }

  private void toggleInfinite() {
    // Leaving infinite mode empties the box rather than restoring the previous number, so a new
    // amount has to be typed.
    infiniteMode = !infiniteMode;
    if (infiniteMode) {
      amountBox.setValue(INFINITE_LABEL);
      amountBox.setEditable(false);
      infiniteButton.setMessage(Component.translatable("screen.blankfilling.infinite_on"));
    } else {
      amountBox.setValue("");
      amountBox.setEditable(true);
      infiniteButton.setMessage(Component.translatable("screen.blankfilling.infinite"));
    }
    // Any earlier amount error is dropped because the box content was just replaced.
    amountError = false;
    amountBox.setTextColor(COLOR_NORMAL);
  }

  /**
   * Checks both fields before returning, so both can turn red at the same time.
   */
  private void confirm() {
    boolean bad = false;
    String fluidText = this.fluidBox.getValue().trim();
    ResourceLocation rl = ResourceLocation.tryParse(fluidText);
    // Any registered fluid passes, including ones the list leaves out, such as non-source fluids.
    if (rl == null || !BuiltInRegistries.FLUID.containsKey(rl)) {
      fluidError = true;
      fluidBox.setTextColor(COLOR_ERROR);
      bad = true;
    }

    String amountText;
    if (infiniteMode) {
      // In infinite mode the marker is sent, not the displayed label.
      amountText = ModPackets.INFINITE_MARKER;
    } else {
      amountText = this.amountBox.getValue().trim();
      if (amountText.isEmpty()) {
        amountError = true;
        amountBox.setTextColor(COLOR_ERROR);
        bad = true;
      } else {
        try {
          // Twelve digits can exceed the int range, for example 99999999999; parseInt then throws
          // and the catch marks an error.
          int v = Integer.parseInt(amountText);
          if (v <= 0) {
            amountError = true;
            amountBox.setTextColor(COLOR_ERROR);
            bad = true;
          }
        } catch (NumberFormatException e) {
          amountError = true;
          amountBox.setTextColor(COLOR_ERROR);
          bad = true;
        }
      }
    }

    if (bad) return;

    fluidError = false;
    amountError = false;
    fluidBox.setTextColor(COLOR_NORMAL);
    amountBox.setTextColor(COLOR_NORMAL);

    // The potion ID is sent only when the fluid text is the potion fluid ID and a potion was
    // picked; otherwise null is sent.
    ModPackets.sendFluidConfig(
        this.pos,
        fluidText,
        amountText,
        isPotionFluid(fluidText) && selectedPotionId != null ? selectedPotionId.toString() : null);
    this.onClose();
  }

  @Override
  public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    // Draws the background first, then the hint line, and super.render draws the widgets on top.
    renderBackground(guiGraphics, mouseX, mouseY, partialTick);
    if (this.fluidBox != null) {
      String line = null;
      // Priority: a pending completion, then the chosen potion, then the raw box text. Nothing is
      // drawn when all three are empty.
      if (!suggestion.isEmpty()) line = "Tab: " + suggestion;
      else if (selectedPotionId != null) line = "create:potion · " + selectedPotionId;
      else if (!fluidBox.getValue().isEmpty()) line = fluidBox.getValue();
      if (line != null) {
        guiGraphics.drawString(
            this.font, Component.literal(line),
            fluidBox.getX(), fluidBox.getY() + 24, 0x777777, false);
      }
    }
    super.render(guiGraphics, mouseX, mouseY, partialTick);
  }

  @Override
  public boolean isPauseScreen() {
    // Keeps the game running while this screen is open.
    return false;
  }
}
