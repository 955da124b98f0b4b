/*
 * Checks what starting the game registers. The stress cap config throws IllegalStateException
 * before the start and reads 2147483648 after it. Once started, the block and item registries each
 * hold 10 entries and both config payload types are registered for client-to-server play.
 */
package com.example.blankfilling;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

class LoadTest {
  @Test
  void loadingRegistersBlocksItemsPayloadsAndServerConfig() throws Exception {
    assertThrows(IllegalStateException.class, ModConfigs.MAX_STRESS_CAPACITY::get);
    Main.start();
    assertEquals(10, BuiltInRegistries.BLOCK.keySet().size());
    assertEquals(10, BuiltInRegistries.ITEM.keySet().size());
    assertTrue(PayloadRegistrar.PLAY_TO_SERVER.containsKey(BlankFillingFluidPayload.TYPE.id()));
    assertTrue(PayloadRegistrar.PLAY_TO_SERVER.containsKey(BlankFillingConfigPayload.TYPE.id()));
    assertEquals(2147483648D, ModConfigs.MAX_STRESS_CAPACITY.get());
  }
}
