// Stand-in for NeoForge's PayloadRegistrar; one process, so versions always match.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
  public static final Map<ResourceLocation, ToServer<?>> PLAY_TO_SERVER = new HashMap<>();
  public PayloadRegistrar versioned(String version) { return this; }
  /**
   * Ignored here; NeoForge lets a connection proceed when the other side lacks such payloads.
   */
  public PayloadRegistrar optional() { return this; }

  public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
      StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
    PLAY_TO_SERVER.put(type.id(), new ToServer<>(codec, handler));
    return this;
  }

  public record ToServer<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {}
}
