/*
 * Finds spawn spots around a player and places Todd entities there, and holds two random spawn
 * rolls that are called per player. findSpawnNear tries up to 16 random points on a ring between
 * min and max blocks, scanning 8 blocks below to 8 above for a two-high gap over a block that is
 * not a gap. spawnTodd builds on it, marks the player and adds the entity to the level.
 * findMarking finds the Todd whose mark is this player, and tryFrequentHunt uses it to avoid
 * spawning a second one. Callers set the state the returned Todd starts in.
 */
package com.example.toddfang.todd;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class ToddAmbushManager {

    /** Aria su un blocco, tra min e max dal player; null se no. */
    @Nullable
    public static BlockPos findSpawnNear(ServerLevel lvl, ServerPlayer p, int min, int max) {
        BlockPos at = p.m_20183_();
        for (int i = 0; i < 16; i++) {
            double angle = lvl.f_46441_.m_188500_() * Math.PI * 2;
            // Distance is uniform over min..max inclusive; for example, min 12 and max 20 draws
            // from 9 values, 12 to 20.
            int dist = min + lvl.f_46441_.m_188503_(max - min + 1);
            int x = at.m_123341_() + (int) Math.round(Math.cos(angle) * dist);
            int z = at.m_123343_() + (int) Math.round(Math.sin(angle) * dist);
            for (int dy = -8; dy <= 8; dy++) {
                BlockPos pos = new BlockPos(x, at.m_123342_() + dy, z);
                // Checks m_46859_ on the spot and the block above but not on the block below; dy
                // runs upward from -8, so the lowest fitting height wins.
                if (lvl.m_46859_(pos) && lvl.m_46859_(pos.m_7494_()) && !lvl.m_46859_(pos.m_7495_())) return pos;
            }
        }
        // All 16 tries failed; every caller here treats null as "no spawn".
        return null;
    }

    @Nullable
    public static ToddFangEntity spawnTodd(ServerLevel lvl, ServerPlayer p, int min, int max) {
        BlockPos spot = findSpawnNear(lvl, p, min, max);
        if (spot == null) return null;
        ToddFangEntity todd = ToddRegistry.TODD_FANG.get().m_20615_(lvl);
        // Centred on the block (x + 0.5, z + 0.5) and standing at the block's Y.
        todd.m_7678_(spot.m_123341_() + 0.5, spot.m_123342_(), spot.m_123343_() + 0.5, p.m_146908_(), 0);
        todd.m_6518_(lvl, lvl.m_6436_(spot), net.minecraft.world.entity.MobSpawnType.EVENT, null, null);
        // setMark also flags the player as met and copies their stored suspicion into the entity.
        todd.setMark(p);
        lvl.m_7967_(todd);
        return todd;
    }

    @Nullable
    static ToddFangEntity findMarking(ServerLevel lvl, ServerPlayer p, double radius) {
        for (ToddFangEntity t : lvl.m_45976_(ToddFangEntity.class, p.m_20191_().m_82400_(radius))) {
            if (p.m_20148_().equals(t.getMarkUuid())) return t;
        }
        return null;
    }

    public static void tryDeepAmbush(ServerLevel lvl, ServerPlayer p) {
        // Needs a met player whose Y is below 0.
        if (p.m_20186_() >= 0 || !ToddPlayerData.isMet(p)) return;
        // Any Todd within 64 blocks blocks the roll, whether or not it marks this player.
        if (!lvl.m_45976_(ToddFangEntity.class, p.m_20191_().m_82400_(64)).isEmpty()) return;
        // 1% per call once the gates pass.
        if (lvl.f_46441_.m_188501_() >= 0.01f) return;
        ToddFangEntity todd = spawnTodd(lvl, p, 12, 20);
        if (todd == null) return;
        todd.beginStealthApproach();
        ToddFangEntity.log("deep_ambush");
    }

    public static void tryFrequentHunt(ServerLevel lvl, ServerPlayer p) {
        // Needs suspicion of at least 300 and no Todd already marking the player within 64 blocks;
        // then rolls 2% per call.
        if (ToddPlayerData.getSuspicion(p) < 300 || findMarking(lvl, p, 64) != null) return;
        if (lvl.f_46441_.m_188501_() >= 0.02f) return;
        ToddFangEntity todd = spawnTodd(lvl, p, 16, 28);
        if (todd != null) todd.beginHunt(p, "frequent");
    }
}
