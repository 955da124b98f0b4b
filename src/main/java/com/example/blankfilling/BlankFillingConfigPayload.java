/*
 * Carries a block position plus speed and stress-capacity floats as a custom network packet
 * payload. The stream codec writes and reads the position, then speed, then capacity, and rebuilds
 * the record through its constructor, so both sides depend on that order. type() returns the
 * single fixed packet type.
 */
package com.example.blankfilling;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record BlankFillingConfigPayload(BlockPos pos, float rpm, float su)
    implements CustomPacketPayload {

  public static final CustomPacketPayload.Type<BlankFillingConfigPayload> TYPE =
      new CustomPacketPayload.Type<>(
          ResourceLocation.fromNamespaceAndPath("blankfilling", "config"));

  /**
   * The getter pairs here set the wire order; reordering them changes the packet format for both
   * sender and receiver.
   */
  public static final StreamCodec<RegistryFriendlyByteBuf, BlankFillingConfigPayload> STREAM_CODEC =
      StreamCodec.composite(
          BlockPos.STREAM_CODEC,
          BlankFillingConfigPayload::pos,
          ByteBufCodecs.FLOAT,
          BlankFillingConfigPayload::rpm,
          ByteBufCodecs.FLOAT,
          BlankFillingConfigPayload::su,
          BlankFillingConfigPayload::new);

  @Override
  public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
