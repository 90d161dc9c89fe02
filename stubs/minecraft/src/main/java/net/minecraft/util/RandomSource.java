// Stand-in for the game's random source.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();

    public float nextFloat() { return random.nextFloat(); }
    public float m_188501_() { return nextFloat(); }
}
