// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem {
  /**
   * The game's use of one bonemeal on a block: a valid target uses it up; on a server level a
   * successful use then grows the block.
   *
   * @return whether a bonemeal was used
   */
  public static boolean growCrop(Level level, BlockPos pos) {
    // Unlike Minecraft's growCrop, no item stack is passed or shrunk.
    BlockState state = level.m_8055_(pos);
    if (!(state.m_60734_() instanceof BonemealableBlock block)
        || !block.m_7370_(level, pos, state, !(level instanceof ServerLevel))) {
      return false;
    }
    if (level instanceof ServerLevel server && block.m_214167_(level, level.random, pos, state)) {
      block.m_214148_(server, level.random, pos, state);
    }
    return true;
  }
}
