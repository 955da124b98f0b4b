// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record BlockPos(int getX, int getY, int getZ) {
  public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of(
      (buf, pos) -> buf.writeInt(pos.getX).writeInt(pos.getY).writeInt(pos.getZ),
      buf -> new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()));
  /**
   * Minecraft prints BlockPos{x=1, y=2, z=3}, while this prints 1 2 3.
   */
  public String toString() { return getX + " " + getY + " " + getZ; }
}
