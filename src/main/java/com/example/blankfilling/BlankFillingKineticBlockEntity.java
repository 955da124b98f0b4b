/*
 * Turns a Create generating kinetic block entity into a source that is set from outside.
 * applyCustom records rpm and su, then updateGeneratedRotation reads them back through
 * getGeneratedSpeed and calculateAddedStressCapacity, and sendData syncs the result. write and
 * read keep the pair, with the CustomSpeed key doubling as the configured flag.
 */
package com.example.blankfilling;

import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 可配置的动力源：以设定的转速（rpm）发电并提供设定的总应力容量（su）；配置前不发电。
 */
public class BlankFillingKineticBlockEntity extends GeneratingKineticBlockEntity {

  private boolean hasCustom;
  private float customSpeed;
  private float customCapacity;

  public BlankFillingKineticBlockEntity(BlockPos pos, BlockState state) {
    super(ModBlockEntities.BLANKFILLING_KINETIC.get(), pos, state);
  }

  public boolean hasCustomConfig() { return hasCustom; }
  public float getCustomSpeed() { return customSpeed; }
  public float getCustomCapacity() { return customCapacity; }

  public void applyCustom(float rpm, float su) {
    hasCustom = true;
    customSpeed = rpm;
    customCapacity = su;
    setChanged();
    // This call must come after the fields are set, since it reads them back through the two
    // overrides below.
    updateGeneratedRotation();
    sendData();
  }

  @Override
  public float getGeneratedSpeed() {
    return hasCustom ? customSpeed : 0;
  }

  /**
   * For example, 4096 su at -128 rpm hands over 4096 / 128 = 32 per rpm, which times 128 gives
   * 4096 back. At 0 rpm the result is 0 instead of a division by zero.
   */
  @Override
  public float calculateAddedStressCapacity() {
    // Create multiplies this by |rpm|, so su is handed over per rpm.
    lastCapacityProvided = hasCustom && customSpeed != 0 ? customCapacity / Math.abs(customSpeed) : 0;
    return lastCapacityProvided;
  }

  @Override
  protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
    super.write(tag, registries, clientPacket);
    if (hasCustom) {
      tag.putFloat("CustomSpeed", customSpeed);
      tag.putFloat("CustomCapacity", customCapacity);
    }
  }

  @Override
  protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
    super.read(tag, registries, clientPacket);
    // write puts both keys or neither, so CustomSpeed alone restores the flag, and getFloat gives
    // 0 for an absent key.
    hasCustom = tag.contains("CustomSpeed");
    customSpeed = tag.getFloat("CustomSpeed");
    customCapacity = tag.getFloat("CustomCapacity");
  }
}
