// Stand-in for Minecraft, which no registry serves: only what the mod and its host call.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
  private final Random random = new Random();

  public double m_188500_() {
    return random.nextDouble();
  }

  public boolean m_188499_() {
    return random.nextBoolean();
  }

  /** A number from min to max, both included. */
  public int m_216332_(int min, int max) {
    return min + random.nextInt(max - min + 1);
  }
}
