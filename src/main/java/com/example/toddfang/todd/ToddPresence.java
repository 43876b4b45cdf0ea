package com.example.toddfang.todd;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

/** Tracce di Todd: una torcia lasciata vicino a chi conosce. */
public final class ToddPresence {

    public static void leaveTrace(ServerLevel lvl, ServerPlayer p) {
        if (!ToddPlayerData.isMet(p) || lvl.f_46441_.m_188501_() >= 0.02f) return;
        BlockPos spot = ToddAmbushManager.findSpawnNear(lvl, p, 8, 16);
        if (spot == null) return;
        lvl.m_46597_(spot, Blocks.f_50081_.m_49966_());
        ToddMemory mem = ToddMemory.get(lvl.m_7654_());
        if (mem != null) mem.logEvent("trace");
    }

    private ToddPresence() {}
}
