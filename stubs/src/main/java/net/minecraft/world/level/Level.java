// Stand-in for Minecraft's Level; a client view shares the server's blocks.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level {
  public final boolean isClientSide;
  private final Map<BlockPos, BlockState> blocks;
  private final Map<BlockPos, BlockEntity> blockEntities;
  public Level() { this(false, new HashMap<>(), new HashMap<>()); }

  private Level(boolean isClientSide, Map<BlockPos, BlockState> blocks, Map<BlockPos, BlockEntity> blockEntities) {
    this.isClientSide = isClientSide;
    this.blocks = blocks;
    this.blockEntities = blockEntities;
  }

  public Level clientView() { return new Level(true, blocks, blockEntities); }

  /** Loaded within the build height. */
  public boolean isLoaded(BlockPos pos) { return pos.getY() >= -64 && pos.getY() < 320; }
  /**
   * An empty position gives null here, where Minecraft gives air.
   */
  public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }
  public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

  /**
   * Flags are ignored, no neighbours update, and it always returns true, where Minecraft returns
   * false when nothing changed.
   */
  public boolean setBlock(BlockPos pos, BlockState state, int flags) {
    blocks.put(pos, state);
    blockEntities.remove(pos);
    if (state.getBlock() instanceof EntityBlock block) setBlockEntity(block.newBlockEntity(pos, state));
    return true;
  }

  public void setBlockEntity(BlockEntity blockEntity) {
    blockEntity.setLevel(this);
    blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    blockEntity.onLoad();
  }

  public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
    return capability.getCapability(getBlockEntity(pos), context);
  }
}
