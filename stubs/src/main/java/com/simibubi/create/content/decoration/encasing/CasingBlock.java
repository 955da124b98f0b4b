// Stand-in for Create's CasingBlock.
package com.simibubi.create.content.decoration.encasing;

import net.minecraft.world.level.block.Block;

public class CasingBlock extends Block {
  public CasingBlock(Properties properties) { super(properties); }
}
