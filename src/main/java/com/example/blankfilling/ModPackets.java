/*
 * Registers two client-to-server payloads and handles them on the server. One sets rotation speed
 * and stress capacity on a BlankFillingKineticBlockEntity; the other sets fluid, amount and an
 * optional potion on a BlankFillingFluidPipeBlockEntity. The client send methods only build the
 * payload records. Each server handler queues its work onto the main thread, checks the player,
 * the chunk and reach, then validates input against registries and config limits before touching
 * the block entity. A failed check returns silently, so the client gets no reply.
 */
package com.example.blankfilling;

import com.simibubi.create.infrastructure.config.AllConfigs;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * 本模组网络包注册：转速/应力配置包与流体管配置包，均由客户端发往服务端。
 *
 * 服务端处理前校验玩家、区块是否加载、距离（64 格内）及输入值范围，
 * 不合法的包直接忽略。
 */
@EventBusSubscriber(modid = "blankfilling", bus = EventBusSubscriber.Bus.MOD)
public final class ModPackets {

    /** 流体量输入为 "inf" 时表示无穷，服务端此时以 amount = 0 应用。 */
    public static final String INFINITE_MARKER = "inf";

    /**
     * Runs when the mod bus fires payload registration. The version "1" must match on both sides,
     * and optional lets a peer without this channel still connect.
     */
    @SubscribeEvent
    public static void onRegisterPayloadHandlers(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("blankfilling")
                .versioned("1")
                .optional();
        registrar.playToServer(
                BlankFillingConfigPayload.TYPE,
                BlankFillingConfigPayload.STREAM_CODEC,
                ModPackets::handleConfig);
        registrar.playToServer(
                BlankFillingFluidPayload.TYPE,
                BlankFillingFluidPayload.STREAM_CODEC,
                ModPackets::handleFluidConfig);
    }

    private static void handleConfig(BlankFillingConfigPayload payload, IPayloadContext context) {
        // enqueueWork moves the body onto the server main thread, where reading the level and
        // changing block entities is allowed.
        context.enqueueWork(() -> {
            ServerPlayer sp = (ServerPlayer) context.player();
            if (sp == null) {
                return;
            }
            if (!sp.level().isLoaded(payload.pos())) {
                return;
            }
            // Compares the squared distance from the block centre with 64*64 = 4096. For a block
            // at 0,0,0, a player at x 64.5 (distance 64) passes, while one at x 65.5 gives 4225
            // and is refused.
            if (sp.distanceToSqr(payload.pos().getX() + 0.5, payload.pos().getY() + 0.5, payload.pos().getZ() + 0.5) > 64 * 64) {
                return;
            }
            // Both limits are read for every packet. For example, with rpmMax 256, an rpm of -256
            // passes, while 300 or an su of -1 drops the packet.
            int rpmMax = AllConfigs.server().kinetics.maxRotationSpeed.get();
            float suMax = ModConfigs.MAX_STRESS_CAPACITY.get().floatValue();
            // rpm may be negative for direction but its magnitude is capped by Create's limit. su
            // must lie in 0..suMax. Any value out of range, or not a number, drops the whole packet.
            if (!(Math.abs(payload.rpm()) <= rpmMax && payload.su() <= suMax && payload.su() >= 0)) {
                return;
            }
            BlockEntity be = sp.level().getBlockEntity(payload.pos());
            // If the block entity at that position is of another type, it is left untouched and no
            // error is raised.
            if (be instanceof BlankFillingKineticBlockEntity kbe) {
                kbe.applyCustom(payload.rpm(), payload.su());
            }
        });
    }

    private static void handleFluidConfig(BlankFillingFluidPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            ServerPlayer sp = (ServerPlayer) context.player();
            if (sp == null) {
                return;
            }
            if (!sp.level().isLoaded(payload.pos())) {
                return;
            }
            if (sp.distanceToSqr(payload.pos().getX() + 0.5, payload.pos().getY() + 0.5, payload.pos().getZ() + 0.5) > 64 * 64) {
                return;
            }
            // The id is trimmed first, so " minecraft:water " is accepted; tryParse returns null
            // for text that is not a valid resource location.
            ResourceLocation rl = ResourceLocation.tryParse(payload.fluidId().trim());
            if (rl == null) {
                return;
            }
            // Unknown ids are refused here, before get, and EMPTY is refused below, so a pipe can
            // only be set to a real fluid.
            if (!BuiltInRegistries.FLUID.containsKey(rl)) {
                return;
            }
            Fluid fluid = BuiltInRegistries.FLUID.get(rl);
            if (fluid == null || fluid == Fluids.EMPTY) {
                return;
            }
            boolean infinite;
            int amount;
            String amountText = payload.amountText().trim();
            // The match is exact and case-sensitive after trimming: "inf" means infinite, while
            // "Inf" falls through to parseInt and the packet is dropped.
            if (amountText.equals(INFINITE_MARKER)) {
                infinite = true;
                amount = 0;
            } else {
                infinite = false;
                try {
                    // Text beyond int range, such as "3000000000", throws and drops the packet.
                    // Zero and negatives are rejected next, so a finite amount is at least 1.
                    amount = Integer.parseInt(amountText);
                } catch (NumberFormatException e) {
                    return;
                }
                if (amount <= 0) {
                    return;
                }
            }
            ResourceLocation potionRl = null;
            String potionText = payload.potionId().trim();
            // An empty potion field means no potion and leaves potionRl null. Any non-empty text
            // must name a registered potion, or the whole packet is dropped.
            if (!potionText.isEmpty()) {
                potionRl = ResourceLocation.tryParse(potionText);
                if (potionRl == null || !BuiltInRegistries.POTION.containsKey(potionRl)) {
                    return;
                }
            }
            BlockEntity be = sp.level().getBlockEntity(payload.pos());
            if (be instanceof BlankFillingFluidPipeBlockEntity fbe) {
                // The registry id, not the Fluid object, is passed on, with amount 0 whenever
                // infinite is true.
                fbe.applyFluidConfig(rl, amount, infinite, potionRl);
            }
        });
    }

    /** 客户端向服务端发送转速/应力配置。 */
    public static void sendConfig(BlockPos pos, float rpm, float su) {
        // Values are sent unchecked; range checks happen only in handleConfig on the server.
        PacketDistributor.sendToServer(new BlankFillingConfigPayload(pos, rpm, su));
    }

    /** 客户端向服务端发送流体名/量/药水 ID。
     *  amountText 可为 INFINITE_MARKER 表无穷，或正整数量。
     *  potionId 为 null 时按 "" 发送，表示非药水。 */
    public static void sendFluidConfig(BlockPos pos, String fluidId, String amountText, String potionId) {
        // The amount stays as text so "inf" can travel in the same field; trimming and parsing
        // happen on the server.
        PacketDistributor.sendToServer(new BlankFillingFluidPayload(pos, fluidId, amountText, potionId == null ? "" : potionId));
    }

    private ModPackets() {}
}
