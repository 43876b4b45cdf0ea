/*
 * For met players, rolls 2% per call; on success it places the default state of Blocks.f_50081_ at
 * a spawn-style spot 8 to 16 blocks away and logs trace, and does nothing when no spot is found.
 */
package com.example.toddfang.todd;

public final class ToddPresence {

    public static void leaveTrace(net.minecraft.server.level.ServerLevel lvl, net.minecraft.server.level.ServerPlayer p) {
        if (!ToddPlayerData.isMet(p) || lvl.f_46441_.m_188501_() >= 0.02f) return;
        net.minecraft.core.BlockPos spot = ToddAmbushManager.findSpawnNear(lvl, p, 8, 16);
        if (spot == null) return;
        lvl.m_46597_(spot, net.minecraft.world.level.block.Blocks.f_50081_.m_49966_());
        ToddFangEntity.log("trace");
    }
}
