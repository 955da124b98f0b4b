/*
 * Client screen for setting the speed and stress capacity of the kinetic block entity at a
 * position. init reads the limits from the server kinetics config and ModConfigs, prefills both
 * boxes from an existing custom configuration and adds a confirm button. confirm checks each box
 * against its limit and marks failing boxes red until they are edited. On success it sends both
 * values through ModPackets.sendConfig and closes the screen.
 */
package com.example.blankfilling;

import com.simibubi.create.infrastructure.config.AllConfigs;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * 动力方块配置 — 客户端 GUI：输入转速与应力容量，校验上限后发送配置。
 *
 * <p>转速输入框接受正负整数，应力输入框仅接受非负整数。
 */
@OnlyIn(Dist.CLIENT)
public class BlankFillingScreen extends Screen {

  private static final Component TITLE =
      Component.translatable("screen.blankfilling.title_kinetic");
  private static final Component CONFIRM = Component.translatable("screen.blankfilling.confirm");
  private static final int COLOR_NORMAL = 0xFFE0E0E0;
  private static final int COLOR_ERROR = 0xFFFF5555;

  private final BlockPos pos;
  private EditBox rpmBox;
  private EditBox suBox;
  private boolean rpmError;
  private boolean suError;

  private int maxRpm;
  private float maxSu;

  public BlankFillingScreen(BlockPos pos) {
    super(TITLE);
    this.pos = pos;
  }

  @Override
  protected void init() {
    int centerX = this.width / 2;
    int centerY = this.height / 2;

    // Limits are read again on each init, so they follow the config values in effect when the
    // screen is laid out.
    maxRpm = AllConfigs.server().kinetics.maxRotationSpeed.get();
    maxSu = ModConfigs.MAX_STRESS_CAPACITY.get().floatValue();

    rpmBox =
        new EditBox(
            this.font,
            centerX - 100,
            centerY - 22,
            200,
            20,
            Component.translatable("screen.blankfilling.speed"));
    rpmBox.setMaxLength(14);
    rpmBox.setHint(Component.translatable("screen.blankfilling.speed_hint"));
    // Allows an optional leading minus followed by digits; a lone minus passes this filter and
    // later parses to 0.
    rpmBox.setFilter(s -> s.matches("-?\\d*"));
    rpmBox.setTextColor(COLOR_NORMAL);
    // Editing a box clears its error colour.
    rpmBox.setResponder(s -> {
      if (rpmError) {
        rpmError = false;
        rpmBox.setTextColor(COLOR_NORMAL);
      }
    });
    this.addRenderableWidget(rpmBox);

    suBox =
        new EditBox(
            this.font,
            centerX - 100,
            centerY + 4,
            200,
            20,
            Component.translatable("screen.blankfilling.stress"));
    suBox.setMaxLength(14);
    suBox.setHint(Component.translatable("screen.blankfilling.stress_hint"));
    // Digits only, so a typed capacity has no sign.
    suBox.setFilter(s -> s.matches("\\d*"));
    suBox.setTextColor(COLOR_NORMAL);
    suBox.setResponder(s -> {
      if (suError) {
        suError = false;
        suBox.setTextColor(COLOR_NORMAL);
      }
    });
    this.addRenderableWidget(suBox);

    if (minecraft != null && minecraft.level != null) {
      BlockEntity be = minecraft.level.getBlockEntity(pos);
      // Prefills only when the block entity is the kinetic type and has a custom configuration.
      if (be instanceof BlankFillingKineticBlockEntity kbe && kbe.hasCustomConfig()) {
        rpmBox.setValue(formatValue(kbe.getCustomSpeed()));
        suBox.setValue(formatValue(kbe.getCustomCapacity()));
      }
    }

    this.addRenderableWidget(
        Button.builder(CONFIRM, btn -> confirm())
            .bounds(centerX - 50, centerY + 34, 100, 20)
            .build());
  }

  private void confirm() {
    boolean bad = false;
    // Both boxes are checked before returning, so each invalid one is marked.
    if (rpmBox.getValue().trim().isEmpty()) {
      rpmError = true;
      rpmBox.setTextColor(COLOR_ERROR);
      bad = true;
    } else {
      float rpm = parseFloat(rpmBox.getValue());
      // Speed is checked by magnitude: with a limit of 256, both -256 and 256 pass and 257 fails.
      if (Math.abs(rpm) > maxRpm) {
        rpmError = true;
        rpmBox.setTextColor(COLOR_ERROR);
        bad = true;
      }
    }

    // 校验 capacity
    if (suBox.getValue().trim().isEmpty()) {
      suError = true;
      suBox.setTextColor(COLOR_ERROR);
      bad = true;
    } else {
      float su = parseFloat(suBox.getValue());
      // Capacity must lie between 0 and maxSu inclusive.
      if (su < 0 || su > maxSu) {
        suError = true;
        suBox.setTextColor(COLOR_ERROR);
        bad = true;
      }
    }

    if (bad) return;

    rpmError = false;
    suError = false;
    rpmBox.setTextColor(COLOR_NORMAL);
    suBox.setTextColor(COLOR_NORMAL);

    // Values are parsed from the boxes again with the same parseFloat the checks used, so the sent
    // numbers are the ones just validated.
    ModPackets.sendConfig(this.pos, parseFloat(rpmBox.getValue()), parseFloat(suBox.getValue()));
    this.onClose();
  }

  /**
   * Returns 0 for text that is not a number, such as a lone minus.
   */
  private static float parseFloat(String s) {
    try {
      return Float.parseFloat(s.trim());
    } catch (NumberFormatException e) {
      return 0f;
    }
  }

  private static String formatValue(float v) {
    // Whole values print without a fractional part: 64.0 becomes 64, while 12.5 stays 12.5.
    if (v == (long) v) return String.valueOf((long) v);
    return String.valueOf(v);
  }

  @Override
  public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    // Draws the background before super.render so the widgets appear above it.
    renderBackground(guiGraphics, mouseX, mouseY, partialTick);
    super.render(guiGraphics, mouseX, mouseY, partialTick);
  }

  @Override
  public boolean isPauseScreen() {
    return false;
  }
}
