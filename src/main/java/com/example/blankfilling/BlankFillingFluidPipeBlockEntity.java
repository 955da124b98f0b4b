/*
 * Serves a configured fluid from a Create pipe block entity that is also a one-tank fluid handler.
 * applyFluidConfig stores fluid, amount, infinite flag and potion, then marks and syncs the block.
 * getFluidInTank and drain both turn that state into stacks through stackOf, and write and read
 * keep the same four fields under NBT keys. drain is the only place the finite amount falls.
 */
package com.example.blankfilling;

import com.simibubi.create.content.fluids.pipes.FluidPipeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * 可配置的流体源：供出设定的流体与药水；无限模式永不耗尽，否则随抽取递减。
 */
public class BlankFillingFluidPipeBlockEntity extends FluidPipeBlockEntity implements IFluidHandler {

  /**
   * Only stacks of this fluid id get potion contents attached.
   */
  private static final ResourceLocation POTION_FLUID = ResourceLocation.fromNamespaceAndPath("create", "potion");

  /**
   * Null marks an unconfigured pipe: stackOf then returns EMPTY and write stores none of the
   * config keys.
   */
  private ResourceLocation fluidId;
  private ResourceLocation potionId;
  private boolean infinite;
  /**
   * Holds the millibuckets left. It is read only while infinite is false, and drain keeps it at
   * zero or above.
   */
  private int amountMB;

  public BlankFillingFluidPipeBlockEntity(BlockPos pos, BlockState state) {
    super(ModBlockEntities.BLANKFILLING_FLUID_PIPE.get(), pos, state);
  }

  public boolean hasFluidConfig() { return fluidId != null; }
  public ResourceLocation getFluidId() { return fluidId; }
  /** Null when no potion was chosen. */
  public ResourceLocation getPotionId() { return potionId; }
  public boolean isInfinite() { return infinite; }
  public int getAmountMB() { return amountMB; }

  /**
   * Replaces all four settings together, so a null potion clears any earlier one. Values are
   * stored as given, with no check here. setChanged marks the data for saving, and sendData passes
   * the new state on to clients.
   */
  public void applyFluidConfig(ResourceLocation fluid, int amount, boolean infinite, ResourceLocation potion) {
    this.fluidId = fluid;
    this.amountMB = amount;
    this.infinite = infinite;
    this.potionId = potion;
    setChanged();
    sendData();
  }

  @Override
  public FluidStack getFluidInTank(int tank) {
    // The tank index is ignored. An infinite source reports Integer.MAX_VALUE mB, a finite one
    // reports what is left, and 0 left reports EMPTY.
    return stackOf(infinite ? Integer.MAX_VALUE : amountMB);
  }

  @Override
  public FluidStack drain(int maxDrain, FluidAction action) {
    // With 500 mB left, drain 200 gives 200 and leaves 300, drain 400 is capped to 300 and leaves
    // 0, and drain 1 then gives EMPTY. An infinite source hands over maxDrain itself, and a
    // maxDrain of 0 or less gives EMPTY in both modes.
    FluidStack drained = stackOf(infinite ? maxDrain : Math.min(maxDrain, amountMB));
    // Only an executed drain from a finite source counts down.
    if (!infinite && action.execute() && !drained.isEmpty()) {
      // Subtracting the amount actually handed over, never maxDrain, keeps amountMB from going
      // below zero.
      amountMB -= drained.getAmount();
      setChanged();
      sendData();
    }
    return drained;
  }

  private FluidStack stackOf(int amount) {
    // This one guard covers both an unconfigured pipe and a drained finite one.
    if (fluidId == null || amount <= 0) return FluidStack.EMPTY;
    FluidStack stack = new FluidStack(BuiltInRegistries.FLUID.get(fluidId), amount);
    // Which potion create:potion holds travels as the stack's contents.
    if (POTION_FLUID.equals(fluidId) && potionId != null) {
      // A potion id missing from the registry leaves the stack without contents rather than
      // failing.
      BuiltInRegistries.POTION.getHolder(potionId)
          .ifPresent(potion -> stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion)));
    }
    return stack;
  }

  @Override
  protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
    super.write(tag, registries, clientPacket);
    // An unconfigured pipe writes none of these keys, so read restores a null fluid.
    if (fluidId != null) {
      tag.putString("Fluid", fluidId.toString());
      tag.putInt("Amount", amountMB);
      tag.putBoolean("Infinite", infinite);
      if (potionId != null) tag.putString("Potion", potionId.toString());
    }
  }

  @Override
  protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
    super.read(tag, registries, clientPacket);
    // tryParse gives null for a malformed id, which leaves the pipe unconfigured.
    fluidId = tag.contains("Fluid") ? ResourceLocation.tryParse(tag.getString("Fluid")) : null;
    // Absent keys read as 0 and false, so an unconfigured pipe loads as finite with 0 mB.
    amountMB = tag.getInt("Amount");
    infinite = tag.getBoolean("Infinite");
    potionId = tag.contains("Potion") ? ResourceLocation.tryParse(tag.getString("Potion")) : null;
  }
}
