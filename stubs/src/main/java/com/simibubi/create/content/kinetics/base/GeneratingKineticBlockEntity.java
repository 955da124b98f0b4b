// Stand-in for Create's GeneratingKineticBlockEntity, alone in its network.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class GeneratingKineticBlockEntity extends KineticBlockEntity {
  public GeneratingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
  public float getGeneratedSpeed() { return 0; }

  /**
   * Only sets local fields, while Create's version also updates the kinetic network.
   */
  public void updateGeneratedRotation() {
    speed = getGeneratedSpeed();
    capacity = calculateAddedStressCapacity() * Math.abs(speed);
  }

  public void onLoad() { updateGeneratedRotation(); }
}
