/*
 * Opens either config screen for a block position by making it the client's current screen, which
 * replaces whatever screen was open before.
 */
package com.example.blankfilling;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * 客户端专用：打开配置界面，使专用服务端不加载界面类。
 */
@OnlyIn(Dist.CLIENT)
public final class ModClient {

    public static void openKineticScreen(BlockPos pos) {
        Minecraft.getInstance().setScreen(new BlankFillingScreen(pos));
    }

    public static void openFluidScreen(BlockPos pos) {
        Minecraft.getInstance().setScreen(new BlankFillingFluidScreen(pos));
    }

    private ModClient() {}
}
