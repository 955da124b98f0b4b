// Stand-in for Create's EncasedShaftBlock.
package com.simibubi.create.content.kinetics.simpleRelays.encased;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.block.IBE;
import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;

public abstract class EncasedShaftBlock extends Block implements IBE<KineticBlockEntity> {
  /**
   * The casing is ignored here, while Create's block keeps it.
   */
  public EncasedShaftBlock(Properties properties, Supplier<Block> casing) { super(properties); }
}
