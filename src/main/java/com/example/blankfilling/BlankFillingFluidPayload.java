/*
 * Carries one fluid pipe config from client to server: the block position, the fluid id, the
 * amount and the potion id. The last three travel as plain strings, so nothing in the payload
 * parses or checks them.
 */
package com.example.blankfilling;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record BlankFillingFluidPayload(BlockPos pos, String fluidId, String amountText, String potionId)
    implements CustomPacketPayload {

  /**
   * The id blankfilling:fluid_config tells this packet apart from others and must be registered
   * the same way on both sides.
   */
  public static final CustomPacketPayload.Type<BlankFillingFluidPayload> TYPE =
      new CustomPacketPayload.Type<>(
          ResourceLocation.fromNamespaceAndPath("blankfilling", "fluid_config"));

  /**
   * composite writes the fields in the order listed and reads them back into the constructor in
   * that same order, so both sides must share this exact sequence.
   */
  public static final StreamCodec<RegistryFriendlyByteBuf, BlankFillingFluidPayload> STREAM_CODEC =
      StreamCodec.composite(
          BlockPos.STREAM_CODEC,
          BlankFillingFluidPayload::pos,
          ByteBufCodecs.STRING_UTF8,
          BlankFillingFluidPayload::fluidId,
          ByteBufCodecs.STRING_UTF8,
          BlankFillingFluidPayload::amountText,
          ByteBufCodecs.STRING_UTF8,
          BlankFillingFluidPayload::potionId,
          BlankFillingFluidPayload::new);

  @Override
  public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
