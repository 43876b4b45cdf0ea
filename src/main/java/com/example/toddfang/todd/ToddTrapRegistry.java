package com.example.toddfang.todd;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

/** Trappole in attesa: chi ci arriva entro 16 blocchi la trova, e Todd lo aspetta lì vicino. */
public final class ToddTrapRegistry {

    private static final Set<BlockPos> TRAPS = new HashSet<>();

    public static void register(BlockPos pos) { TRAPS.add(pos); }

    public static void checkPlayer(ServerPlayer sp) {
        BlockPos at = sp.m_20183_();
        if (TRAPS.removeIf(t -> t.m_123331_(at) <= 16 * 16)) ToddAmbushManager.spawnTodd(sp.m_284548_(), sp, 12, 20);
    }

    public static void clear() { TRAPS.clear(); }

    private ToddTrapRegistry() {}
}
