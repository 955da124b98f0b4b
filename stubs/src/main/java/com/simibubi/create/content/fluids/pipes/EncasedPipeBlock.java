// Stand-in for Create's EncasedPipeBlock.
package com.simibubi.create.content.fluids.pipes;

import com.simibubi.create.foundation.block.IBE;
import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;

public abstract class EncasedPipeBlock extends Block implements IBE<FluidPipeBlockEntity> {
  /**
   * The casing is ignored here, while Create's block keeps it.
   */
  public EncasedPipeBlock(Properties properties, Supplier<Block> casing) { super(properties); }
}
