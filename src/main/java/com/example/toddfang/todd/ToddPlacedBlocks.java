/*
 * Global set of placed block positions, packed as longs and not tied to a level; countNear counts
 * those within a radius of a centre.
 */
package com.example.toddfang.todd;

import net.minecraft.core.BlockPos;

public final class ToddPlacedBlocks {

    private static final it.unimi.dsi.fastutil.longs.LongSet PLACED = new it.unimi.dsi.fastutil.longs.LongOpenHashSet();

    public static void record(net.minecraft.world.level.Level level, BlockPos pos) { PLACED.add(pos.m_121878_()); }
    public static void forget(BlockPos pos) { PLACED.remove(pos.m_121878_()); }
    public static void clear() { PLACED.clear(); }

    public static int countNear(BlockPos center, int radius) {
        int n = 0;
        for (long l : PLACED) {
            // Compares squared distance, for example radius 16 against 256; every call walks the
            // whole set.
            if (BlockPos.m_122022_(l).m_123331_(center) <= radius * radius) n++;
        }
        return n;
    }
}
