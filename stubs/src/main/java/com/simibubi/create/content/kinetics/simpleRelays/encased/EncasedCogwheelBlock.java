// Stand-in for Create's EncasedCogwheelBlock.
package com.simibubi.create.content.kinetics.simpleRelays.encased;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.block.IBE;
import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;

public abstract class EncasedCogwheelBlock extends Block implements IBE<KineticBlockEntity> {
  protected final boolean isLarge;

  /**
   * The casing is dropped here, while Create's block keeps it.
   */
  public EncasedCogwheelBlock(Properties properties, boolean large, Supplier<Block> casing) {
    super(properties);
    this.isLarge = large;
  }
}
