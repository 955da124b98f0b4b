// Stand-in for NeoForge's BlockCapability.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.entity.*;

public final class BlockCapability<T, C> {
  final Map<BlockEntityType<?>, BiFunction<BlockEntity, C, T>> providers = new HashMap<>();

  /**
   * Looks up by block entity type alone, not level and position.
   */
  public T getCapability(BlockEntity blockEntity, C context) {
    var provider = blockEntity == null ? null : providers.get(blockEntity.getType());
    return provider == null ? null : provider.apply(blockEntity, context);
  }
}
