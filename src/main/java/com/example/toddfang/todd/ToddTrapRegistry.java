/*
 * Remembers trap spots. checkPlayer removes every spot within 16 blocks (squared 256) of the
 * player and, if any were removed, spawns a single Todd 12 to 20 blocks away.
 */
package com.example.toddfang.todd;

import net.minecraft.core.BlockPos;

public final class ToddTrapRegistry {

    private static final java.util.Set<BlockPos> TRAPS = new java.util.HashSet<>();

    public static void register(BlockPos pos) { TRAPS.add(pos); }

    public static void checkPlayer(net.minecraft.server.level.ServerPlayer sp) {
        BlockPos at = sp.m_20183_();
        if (TRAPS.removeIf(t -> t.m_123331_(at) <= 16 * 16)) ToddAmbushManager.spawnTodd(sp.m_284548_(), sp, 12, 20);
    }

    public static void clear() { TRAPS.clear(); }
}
