/*
 * Registers three casing blocks and, built on them, encased shaft, small and large cogwheel and
 * fluid pipe blocks, each paired with a BlockItem of the same name. Each static field calls a
 * private helper that queues a block factory and an item factory on the two deferred registers and
 * returns the block's supplier. The encased variants receive a casing supplier, so the casing
 * fields must be initialised before them. The factories run only when the registers fire during
 * registry setup, not when these fields are assigned.
 */
package com.example.blankfilling;

import com.simibubi.create.content.decoration.encasing.CasingBlock;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * 本模组方块注册类。
 *
 * 注册三种外壳 CasingBlock 及以其为外壳的传动杆、齿轮、大齿轮与流体管道变体，
 * 每个方块同时注册同名 BlockItem。
 *   - 安山岩/黄铜外壳：SoundType.WOOD。
 *   - 铜外壳：SoundType.COPPER。
 */
public final class ModBlocks {

    /**
     * Declared before every registration field because Java runs static initialisers in textual
     * order; if it were placed below them, the helpers would see a null register.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("blankfilling");
    /**
     * Items use the same names as their blocks, so each block id in the "blankfilling" namespace
     * has a matching item id.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("blankfilling");

    // -----------------------------------------------------------------
    // 外壳
    // -----------------------------------------------------------------
    public static final Supplier<CasingBlock> BLANKFILLING_ANDESITE_CASING =
            registerCasing("blankfilling_andesite_casing", MapColor.PODZOL, SoundType.WOOD);

    /**
     * Brass uses the same wood sound as andesite; only the map colour differs.
     */
    public static final Supplier<CasingBlock> BLANKFILLING_BRASS_CASING =
            registerCasing("blankfilling_brass_casing", MapColor.TERRACOTTA_BROWN, SoundType.WOOD);

    // 铜外壳：用 SoundType.COPPER。
    public static final Supplier<CasingBlock> BLANKFILLING_COPPER_CASING =
            registerCasing("blankfilling_copper_casing", MapColor.TERRACOTTA_LIGHT_GRAY, SoundType.COPPER);

    /** 带外壳的传动杆变体。 */
    public static final Supplier<BlankFillingEncasedShaftBlock> BLANKFILLING_ANDESITE_ENCASED_SHAFT =
            registerEncasedShaft("blankfilling_andesite_encased_shaft", MapColor.PODZOL,
                    BLANKFILLING_ANDESITE_CASING);

    /**
     * Each encased block gets the casing's Supplier, not the block itself, because the casing
     * instance does not exist until the registry resolves it.
     */
    public static final Supplier<BlankFillingEncasedShaftBlock> BLANKFILLING_BRASS_ENCASED_SHAFT =
            registerEncasedShaft("blankfilling_brass_encased_shaft", MapColor.TERRACOTTA_BROWN,
                    BLANKFILLING_BRASS_CASING);

    /** 带外壳的小齿轮变体。 */
    public static final Supplier<BlankFillingEncasedCogwheelBlock> BLANKFILLING_ANDESITE_ENCASED_COGWHEEL =
            registerEncasedCogwheel("blankfilling_andesite_encased_cogwheel", MapColor.PODZOL,
                    false, BLANKFILLING_ANDESITE_CASING);

    /**
     * Passing false selects the small cogwheel form in BlankFillingEncasedCogwheelBlock.
     */
    public static final Supplier<BlankFillingEncasedCogwheelBlock> BLANKFILLING_BRASS_ENCASED_COGWHEEL =
            registerEncasedCogwheel("blankfilling_brass_encased_cogwheel",
                    MapColor.TERRACOTTA_BROWN, false, BLANKFILLING_BRASS_CASING);

    /** 带外壳的大齿轮变体。 */
    public static final Supplier<BlankFillingEncasedCogwheelBlock> BLANKFILLING_ANDESITE_ENCASED_LARGE_COGWHEEL =
            registerEncasedCogwheel("blankfilling_andesite_encased_large_cogwheel", MapColor.PODZOL,
                    true, BLANKFILLING_ANDESITE_CASING);

    /**
     * Uses the same brass casing as the brass shaft, with large set to true.
     */
    public static final Supplier<BlankFillingEncasedCogwheelBlock> BLANKFILLING_BRASS_ENCASED_LARGE_COGWHEEL =
            registerEncasedCogwheel("blankfilling_brass_encased_large_cogwheel",
                    MapColor.TERRACOTTA_BROWN, true, BLANKFILLING_BRASS_CASING);

    /** 带铜外壳的流体管道，仅有铜变体。 */
    public static final Supplier<BlankFillingEncasedPipeBlock> BLANKFILLING_COPPER_ENCASED_FLUID_PIPE =
            registerEncasedPipe("blankfilling_copper_encased_fluid_pipe", BLANKFILLING_COPPER_CASING);

    /**
     * 注册 CasingBlock + 同名 BlockItem。
     */
    private static Supplier<CasingBlock> registerCasing(String name, MapColor mapColor, SoundType sound) {
        // Hardness 1.5 and blast resistance 6.0 are shared by all three casings; only colour and
        // sound vary, for example SoundType.COPPER for copper and SoundType.WOOD for the other
        // two.
        Supplier<CasingBlock> block = BLOCKS.register(name,
                () -> new CasingBlock(BlockBehaviour.Properties.of()
                        .mapColor(mapColor)
                        .strength(1.5F, 6.0F)
                        .sound(sound)));
        // block.get() is called lazily inside the item factory. Blocks are registered before
        // items, so the block already exists when this runs. Calling get() outside the lambda
        // would fail during static initialisation.
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }

    /** 注册带外壳的传动杆方块及其 BlockItem。 */
    private static Supplier<BlankFillingEncasedShaftBlock> registerEncasedShaft(String name, MapColor mapColor,
                                                                                  Supplier<CasingBlock> casing) {
        // Unlike the casings, encased blocks set noOcclusion, so they are not treated as full
        // occluding cubes. No sound is set, which leaves the Properties default.
        Supplier<BlankFillingEncasedShaftBlock> block = BLOCKS.register(name,
                () -> new BlankFillingEncasedShaftBlock(BlockBehaviour.Properties.of()
                        .mapColor(mapColor)
                        .strength(1.5F, 6.0F)
                        .noOcclusion(),
                        casing));
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }

    /** 注册带外壳的齿轮方块及其 BlockItem；large 为 true 时是大齿轮。 */
    private static Supplier<BlankFillingEncasedCogwheelBlock> registerEncasedCogwheel(String name, MapColor mapColor,
                                                                                       boolean large,
                                                                                       Supplier<CasingBlock> casing) {
        // The large flag and the casing supplier go straight to the constructor; this helper
        // treats large and small cogwheels alike.
        Supplier<BlankFillingEncasedCogwheelBlock> block = BLOCKS.register(name,
                () -> new BlankFillingEncasedCogwheelBlock(BlockBehaviour.Properties.of()
                        .mapColor(mapColor)
                        .strength(1.5F, 6.0F)
                        .noOcclusion(),
                        large, casing));
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }

    /** 注册带外壳的流体管道方块及其 BlockItem。 */
    private static Supplier<BlankFillingEncasedPipeBlock> registerEncasedPipe(String name, Supplier<CasingBlock> casing) {
        // The map colour is fixed to the copper casing's colour instead of being a parameter.
        // Hardness is 3.0, double that of the other blocks, with the same 6.0 resistance.
        Supplier<BlankFillingEncasedPipeBlock> block = BLOCKS.register(name,
                () -> new BlankFillingEncasedPipeBlock(BlockBehaviour.Properties.of()
                        .mapColor(MapColor.TERRACOTTA_LIGHT_GRAY)
                        .strength(3.0F, 6.0F)
                        .noOcclusion(), casing));
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }

    /**
     * Private constructor, since the class only holds static registration fields.
     */
    private ModBlocks() {}
}
