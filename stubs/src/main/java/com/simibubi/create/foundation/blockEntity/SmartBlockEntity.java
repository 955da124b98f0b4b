// Stand-in for Create's SmartBlockEntity.
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SmartBlockEntity extends BlockEntity {
  public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
  protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { write(tag, registries, false); }
  protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { read(tag, registries, false); }
  protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {}
  protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {}

  /** The stand-in game's client shares the server's block entities, so it holds the data already. */
  public void sendData() {}
}
