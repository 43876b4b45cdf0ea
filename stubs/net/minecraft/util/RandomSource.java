// Minecraft stub.
package net.minecraft.util;

public class RandomSource extends java.util.Random {
    public int m_188503_(int bound) { return nextInt(bound); }
    public float m_188501_() { return nextFloat(); }
    public double m_188500_() { return nextDouble(); }
    public long m_188505_() { return nextLong(); }
}
