/*
 * Drives the fluid pipe's config screen through text commands run by Main. Each test starts the
 * game, places a copper encased fluid pipe at POS and opens its screen. It then clicks, types and
 * drains at fixed coordinates and checks the command output or the drawn screen text. The tests
 * cover picking a fluid, list order and scrolling, infinite mode, refusal of bad input, and a
 * potion surviving save and load.
 */
package com.example.blankfilling;

import static com.example.blankfilling.KineticTest.play;
import static net.minecraft.client.main.Main.run;
import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.*;

class FluidTest {
  /**
   * This must match the coordinates used in the setblock, use and drain commands.
   */
  static final BlockPos POS = new BlockPos(3, 64, 0);

  @BeforeEach
  void usePipe() throws Exception {
    Main.start();
    play("setblock 3 64 0 blankfilling:blankfilling_copper_encased_fluid_pipe", "use 3 64 0");
  }

  static String rows() {
    // Keeps the text drawn at x 18, which holds the list rows. It pulls out each quoted string and
    // puts a comma after each one, giving for example create:honey,minecraft:lava,.
    return run("screen").lines().filter(l -> l.startsWith("text 18,")).map(l -> l.replaceAll(".*\"(.*)\"", "$1") + ",").collect(joining());
  }

  @Test
  void pickedFluidDrainsFromItsAmount() {
    // Picking the row at 50,65 selects create:honey, and the test also expects that id on the
    // clipboard.
    run("click 50 65");
    assertEquals("create:honey", Minecraft.getInstance().keyboardHandler.getClipboard());
    assertEquals("click handled, screen closed", play("click 300 125", "type 500", "click 300 155"));
    // The 500 mB source drains as 200, then 300 of a requested 400, then nothing.
    assertEquals("drained 200 mB of create:honey", run("drain 3 64 0 200"));
    assertEquals("drained 300 mB of create:honey", run("drain 3 64 0 400"));
    assertEquals("drained nothing", run("drain 3 64 0 1"));
  }

  @Test
  void listHoldsSourcesThenPotionsSortedScrollsAndTabCompletes() {
    // Fluids sort by path, not by namespace, so minecraft:lava lands between create:honey and
    // create:potion, and potion rows follow the fluids.
    assertTrue(rows().startsWith("create:chocolate,create:honey,minecraft:lava,create:potion,minecraft:water,potion: awkward,"));
    // A scroll of -1 over the list moves it on by one row.
    run("scroll 50 100 -1");
    assertTrue(rows().startsWith("create:honey,"));
    run("click 191 120");
    assertTrue(rows().startsWith("potion: awkward,"));
    // Key 258 is Tab, which completes the prefix create:ch to create:chocolate in the fluid box.
    assertTrue(play("click 300 85", "type create:ch", "key 258", "screen").contains("81 #E0E0E0 \"create:chocolate\""));
  }

  @Test
  void infiniteShowsLabelAndNeverRunsDry() {
    assertTrue(play("click 50 65", "click 400 125", "screen").contains("121 #707070 \"Inf\""));
    run("click 300 155");
    // Two drains of 2,000,000,000 mB each are served in full.
    for (int i = 0; i < 2; i++) assertEquals("drained 2000000000 mB of create:honey", run("drain 3 64 0 2000000000"));
  }

  @Test
  void unknownIdsAndBadAmountsAreRefused() {
    // An unknown fluid id and an amount of 0 are both drawn in red (#FF5555) after confirming.
    String screen = play("click 300 85", "type create:nope", "click 300 125", "type 0", "click 300 155", "screen");
    assertTrue(screen.contains("#FF5555 \"create:nope\"") && screen.contains("#FF5555 \"0\""));
    // Key 259 is Backspace, which clears the 0 typed above. 3000000000 is past the int range and
    // is shown in red as well.
    play("click 50 65", "click 300 125", "key 259", "type 3000000000", "click 300 155");
    assertTrue(run("screen").contains("#FF5555 \"3000000000\""));
    // A packet naming an unknown potion leaves the pipe offering nothing.
    ModPackets.sendFluidConfig(POS, "create:potion", "100", "minecraft:nope");
    assertEquals("offers nothing", run("look 3 64 0"));
  }

  @Test
  void pickedPotionTravelsAsCreatePotionAndSurvivesSaveAndLoad() {
    play("click 50 113", "click 300 125", "type 100", "click 300 155");
    // reload rebuilds the block entity from its saved tag, so the potion must survive write and
    // read.
    KineticTest.reload(POS);
    assertEquals("offers 100 mB of create:potion (minecraft:awkward)", run("look 3 64 0"));
    assertTrue(play("use 3 64 0", "screen").contains("create:potion · minecraft:awkward"));
  }
}
