package com.example.toddfang.todd;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** Blocchi piazzati dai player: tanti vicini insieme fanno un accampamento. */
public final class ToddPlacedBlocks {

    private static final LongSet PLACED = new LongOpenHashSet();

    public static void record(Level level, BlockPos pos) { PLACED.add(pos.m_121878_()); }
    public static void forget(BlockPos pos) { PLACED.remove(pos.m_121878_()); }
    public static void clear() { PLACED.clear(); }

    public static int countNear(BlockPos center, int radius) {
        int n = 0;
        for (long l : PLACED) {
            if (BlockPos.m_122022_(l).m_123331_(center) <= (double) radius * radius) n++;
        }
        return n;
    }

    private ToddPlacedBlocks() {}
}
