/*
 * Makes an encased shaft into a configurable kinetic source that shares the cogwheels' block
 * entity type. An empty-handed use opens the kinetic config screen, on the client only, and counts
 * as handled on both sides.
 */
package com.example.blankfilling;

import com.simibubi.create.content.decoration.encasing.CasingBlock;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.simpleRelays.encased.EncasedShaftBlock;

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
 * 带外壳的传动杆：可配置的动力源，空手使用打开配置界面。
 */
public class BlankFillingEncasedShaftBlock extends EncasedShaftBlock {

  public BlankFillingEncasedShaftBlock(BlockBehaviour.Properties properties, Supplier<CasingBlock> casing) {
    // Adapts the Supplier<CasingBlock> to the parent's Supplier<Block> without fetching the casing
    // yet.
    super(properties, casing::get);
  }

  @Override
  public BlockEntityType<? extends KineticBlockEntity> getBlockEntityType() {
    // Sharing the cogwheels' type means settings and saved data work alike on every kinetic block.
    return ModBlockEntities.BLANKFILLING_KINETIC.get();
  }

  @Override
  protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
    // ModClient is reached only when isClientSide is true.
    if (level.isClientSide) ModClient.openKineticScreen(pos);
    return InteractionResult.sidedSuccess(level.isClientSide);
  }
}
