/*
 * Holds two per-player checks. tick switches a stalking Todd that marks the player within 48
 * blocks to a stealth approach when the player is m_5803_ or below 30% of max health.
 * ensureStalkerNear spawns a Todd 24 to 40 blocks away for met players with suspicion of 85 or
 * more when no Todd marks them within 96, at most once per 2400 ticks.
 */
package com.example.toddfang.todd;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class ToddOpportunity {

    private static final java.util.Map<java.util.UUID, Long> LAST_STALKER = new java.util.HashMap<>();

    public static void tick(ServerLevel lv, ServerPlayer p) {
        ToddFangEntity todd = ToddAmbushManager.findMarking(lv, p, 48);
        if (todd == null || !p.m_6084_() || todd.getToddState() != ToddFangEntity.State.STALK) return;
        // For example, with max health 20, health below 6 triggers; at 6 or more it returns unless
        // m_5803_ holds.
        if (!p.m_5803_() && p.m_21223_() >= p.m_21233_() * 0.3f) return;
        todd.beginStealthApproach();
        ToddFangEntity.log("opportunity");
    }

    public static void ensureStalkerNear(ServerLevel lv, ServerPlayer p) {
        if (!ToddPlayerData.isMet(p) || ToddPlayerData.getSuspicion(p) < 85) return;
        if (ToddAmbushManager.findMarking(lv, p, 96) != null) return;
        long now = lv.m_46467_();
        Long last = LAST_STALKER.get(p.m_20148_());
        if (last != null && now - last < 2400L) return;
        // The cooldown is recorded only on a successful spawn.
        if (ToddAmbushManager.spawnTodd(lv, p, 24, 40) != null) LAST_STALKER.put(p.m_20148_(), now);
    }

    public static void clear() { LAST_STALKER.clear(); }
}
