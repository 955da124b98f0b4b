// Stand-in for Create's KineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends SmartBlockEntity {
  protected float speed, capacity, lastCapacityProvided;
  public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
  public float getSpeed() { return speed; }
  public float getCapacity() { return capacity; }

  /** Stress capacity per rpm that this block adds to its network. */
  public float calculateAddedStressCapacity() { return lastCapacityProvided = 0; }
}
