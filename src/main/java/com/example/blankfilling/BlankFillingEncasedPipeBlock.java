/*
 * Makes an encased pipe into a configurable fluid source. Its block entity type is the mod's fluid
 * pipe one, which also answers as its fluid handler, and an empty-handed use opens the fluid
 * config screen on the client only.
 */
package com.example.blankfilling;

import com.simibubi.create.content.decoration.encasing.CasingBlock;
import com.simibubi.create.content.fluids.pipes.EncasedPipeBlock;
import com.simibubi.create.content.fluids.pipes.FluidPipeBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * 带外壳的流体管道：可配置的流体源，空手使用打开配置界面。
 */
public class BlankFillingEncasedPipeBlock extends EncasedPipeBlock {

  public BlankFillingEncasedPipeBlock(BlockBehaviour.Properties properties, Supplier<CasingBlock> casing) {
    super(properties, casing::get);
  }

  @Override
  public BlockEntityType<? extends FluidPipeBlockEntity> getBlockEntityType() {
    return ModBlockEntities.BLANKFILLING_FLUID_PIPE.get();
  }

  @Override
  protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
    // Nothing opens on the server, and the client screen starts from the clicked position alone.
    if (level.isClientSide) ModClient.openFluidScreen(pos);
    // The result is SUCCESS on the client and CONSUME on the server, so either way the use counts
    // as handled.
    return InteractionResult.sidedSuccess(level.isClientSide);
  }
}
