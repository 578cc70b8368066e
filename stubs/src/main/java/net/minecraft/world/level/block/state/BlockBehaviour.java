// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
  /** The block's settings; here only its id, e.g. "oak_leaves", which names the block. */
  public static class Properties {
    final String id;

    public Properties(String id) {
      this.id = id;
    }
  }

  protected final String id;

  protected BlockBehaviour(Properties properties) {
    this.id = properties.id;
  }
}
