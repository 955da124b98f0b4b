/*
 * Drives the encased shaft's config screen and config packets through text commands. Each test
 * starts the game, places a brass encased shaft at POS, opens its screen and clicks at 200,108,
 * then checks what look reports. The file also holds two helpers that FluidTest shares: play,
 * which runs commands in turn, and reload, which round-trips a block entity through its saved tag.
 */
package com.example.blankfilling;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.*;

class KineticTest {
  static final BlockPos POS = new BlockPos(2, 64, 0);

  static String play(String... commands) {
    String out = "";
    // Each run overwrites out, so the result is the last command's output, or empty when no
    // commands are given.
    for (String command : commands) out = run(command);
    return out;
  }

  /** Saves the block entity at pos and puts a fresh one loaded from that data in its place. */
  static void reload(BlockPos pos) {
    var saved = Main.level.getBlockEntity(pos);
    // A new instance of the same type, so nothing carried in the old object's fields can reach the
    // check.
    var fresh = saved.getType().create(pos, Main.level.getBlockState(pos));
    fresh.loadWithComponents(saved.saveWithoutMetadata(null), null);
    // Replacing the entity at pos makes later look commands see only what was loaded.
    Main.level.setBlockEntity(fresh);
  }

  @BeforeEach
  void placeShaft() throws Exception {
    Main.start();
    play("setblock 2 64 0 blankfilling:blankfilling_brass_encased_shaft", "use 2 64 0", "click 200 108");
  }

  @Test
  void confirmedConfigTurnsTheNetwork() {
    assertEquals("click handled, screen closed", play("type -128", "click 200 134", "type 4096", "click 200 164"));
    assertEquals("speed -128 rpm, capacity 4096 su", run("look 2 64 0"));
  }

  @Test
  void screenMarksTooFastAndEmptyRedAndSendsNothing() {
    // 300 rpm exceeds the 256 maximum rotation speed, and the capacity box is left empty.
    play("type 300", "click 200 164");
    // Splitting on #FF5555 gives 3 parts, so exactly two texts are red.
    assertEquals(3, run("screen").split("#FF5555").length);
    assertEquals("speed 0 rpm, capacity 0 su", run("look 2 64 0"));
  }

  @Test
  void serverDropsStressOutOfRangeAndFarPlayers() {
    // 3e9 su is above the 2147483648 cap that LoadTest reads, and -1 su is below zero.
    ModPackets.sendConfig(POS, 64, 3e9f);
    ModPackets.sendConfig(POS, 64, -1);
    ModPackets.sendConfig(POS, Float.NaN, 10);
    ModPackets.sendConfig(POS, 64, Float.NaN);
    // Moving about 98 blocks away makes even the valid packet below be dropped.
    run("tp 100.5 64 0.5");
    ModPackets.sendConfig(POS, 64, 10);
    assertEquals("speed 0 rpm, capacity 0 su", run("look 2 64 0"));
  }

  @Test
  void configSurvivesSaveAndLoad() {
    play("type 64", "click 200 134", "type 512", "click 200 164");
    reload(POS);
    assertEquals("speed 64 rpm, capacity 512 su", run("look 2 64 0"));
    // The reopened screen shows 64 in the speed box and 512 in the capacity box drawn right below
    // it.
    assertTrue(play("use 2 64 0", "screen").contains("\"64\"\nfill 113,124 313,144 #FFA0A0A0\ntext 117,130 #E0E0E0 \"512"));
  }
}
