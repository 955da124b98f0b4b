// Stand-in for Create's FluidPipeBlockEntity.
package com.simibubi.create.content.fluids.pipes;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Carries no fluid transport, unlike Create's pipe.
 */
public class FluidPipeBlockEntity extends SmartBlockEntity {
  public FluidPipeBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
