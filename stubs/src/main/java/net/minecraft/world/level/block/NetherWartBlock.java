// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class NetherWartBlock extends Block {
  public static final IntegerProperty f_54967_ = new IntegerProperty("age", 0, 3);

  public NetherWartBlock(BlockBehaviour.Properties properties) {
    super(properties);
    registerDefaultState(m_49966_().m_61124_(f_54967_, 0));
  }
}
