/*
 * Wires the mod into NeoForge when the loader constructs it. The three deferred registers join the
 * mod event bus, and the server config spec is registered with the container. A capability
 * listener then hands out the fluid pipe block entity itself as its block's fluid handler.
 */
package com.example.blankfilling;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

/**
 * 本模组入口：注册方块、物品、方块实体类型、服务端配置与流体能力。
 */
@Mod("blankfilling")
public final class BlankFilling {

    public BlankFilling(IEventBus modEventBus, ModContainer modContainer) {
        // The registers have to join the bus here in the constructor, before the registry events
        // they listen for fire.
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlocks.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.SERVER, ModConfigs.SPEC);
        // The fluid pipe offers its configured fluid on every side.
        modEventBus.addListener(RegisterCapabilitiesEvent.class, event -> event.registerBlockEntity(
                Capabilities.FluidHandler.BLOCK, ModBlockEntities.BLANKFILLING_FLUID_PIPE.get(),
                (pipe, side) -> pipe));
    }
}
