/*
 * Registers the mod's two block entity types through one deferred register, each tied to the
 * blocks it may sit on. The builder lambdas run only when that register fires, so the ModBlocks
 * suppliers they call must already be registered by then.
 */
package com.example.blankfilling;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * 本模组方块实体类型注册类：传动杆与齿轮共用动力方块实体。
 */
public final class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "blankfilling");

    /**
     * A kinetic block left out of this list cannot hold this block entity type. The list covers
     * the shaft, the cogwheel and the large cogwheel, each in andesite and brass.
     */
    public static final Supplier<BlockEntityType<BlankFillingKineticBlockEntity>> BLANKFILLING_KINETIC =
            BLOCK_ENTITY_TYPES.register("blankfilling_kinetic", () -> BlockEntityType.Builder.of(
                    BlankFillingKineticBlockEntity::new,
                    ModBlocks.BLANKFILLING_ANDESITE_ENCASED_SHAFT.get(),
                    ModBlocks.BLANKFILLING_BRASS_ENCASED_SHAFT.get(),
                    ModBlocks.BLANKFILLING_ANDESITE_ENCASED_COGWHEEL.get(),
                    ModBlocks.BLANKFILLING_BRASS_ENCASED_COGWHEEL.get(),
                    ModBlocks.BLANKFILLING_ANDESITE_ENCASED_LARGE_COGWHEEL.get(),
                    ModBlocks.BLANKFILLING_BRASS_ENCASED_LARGE_COGWHEEL.get()).build(null));

    public static final Supplier<BlockEntityType<BlankFillingFluidPipeBlockEntity>> BLANKFILLING_FLUID_PIPE =
            BLOCK_ENTITY_TYPES.register("blankfilling_fluid_pipe", () -> BlockEntityType.Builder.of(
                    BlankFillingFluidPipeBlockEntity::new,
                    ModBlocks.BLANKFILLING_COPPER_ENCASED_FLUID_PIPE.get()).build(null));

    private ModBlockEntities() {}
}
