/*
 * Builds the NeoForge config spec holding one double, the stress capacity cap, limited to the
 * range 1 through 1e12.
 */
package com.example.blankfilling;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * 本模组配置：填空元件的应力容量上限，默认 2^31 = 2147483648。
 */
public final class ModConfigs {

    public static final ModConfigSpec.DoubleValue MAX_STRESS_CAPACITY;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        MAX_STRESS_CAPACITY = b
                .comment(
                        "填空元件应力容量上限（su）。默认 2^31 = 2147483648（经典上限）。",
                        "超过该值的应力容量输入将被拒绝保存。")
                .defineInRange("maxStressCapacity", 2147483648D, 1D, 1e12D);

        // SPEC is built after every define call; values defined after this point would not be part
        // of it.
        SPEC = b.build();
    }

    public static final ModConfigSpec SPEC;

    private ModConfigs() {}
}
