// Stand-in for NeoForge's PacketDistributor: encodes, decodes, runs the server handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
  /** The sender is the connected player; the one-thread stand-in runs the server's work at once. */
  public static <T extends CustomPacketPayload> void sendToServer(T payload) {
    var registered = (PayloadRegistrar.ToServer<T>) PayloadRegistrar.PLAY_TO_SERVER.get(payload.type().id());
    RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
    registered.codec().encode(buf, payload);
    Player sender = Minecraft.getInstance().player;
    registered.handler().accept(registered.codec().decode(buf), new IPayloadContext() {
      public Player player() { return sender; }

      public CompletableFuture<Void> enqueueWork(Runnable task) {
        task.run();
        return CompletableFuture.completedFuture(null);
      }
    });
  }
}
