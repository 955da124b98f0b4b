// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
  StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);

  /**
   * Uses an int length prefix, where Minecraft writes a VarInt.
   */
  StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of(
      (buf, s) -> buf.writeInt(s.getBytes(UTF_8).length).writeBytes(s.getBytes(UTF_8)),
      buf -> buf.readCharSequence(buf.readInt(), UTF_8).toString());
}
