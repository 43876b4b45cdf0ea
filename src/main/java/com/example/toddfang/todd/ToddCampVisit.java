/*
 * Sends a greeting Todd to a player who stands among at least 20 recorded placed blocks within 16,
 * when m_46462_ holds and no Todd is within 64. It rolls 5% per call and allows at most one visit
 * per player every 24000 ticks.
 */
package com.example.toddfang.todd;

public final class ToddCampVisit {

    /**
     * Level time of the last successful visit, per player UUID; it is set only when a Todd
     * actually spawned.
     */
    private static final java.util.Map<java.util.UUID, Long> LAST_VISIT = new java.util.HashMap<>();

    public static void tryVisit(net.minecraft.server.level.ServerLevel lvl, net.minecraft.server.level.ServerPlayer p) {
        if (ToddPlacedBlocks.countNear(p.m_20183_(), 16) < 20 || !lvl.m_46462_()) return;
        if (!lvl.m_45976_(ToddFangEntity.class, p.m_20191_().m_82400_(64)).isEmpty()) return;
        long now = lvl.m_46467_();
        Long last = LAST_VISIT.get(p.m_20148_());
        if (last != null && now - last < 24000L) return;
        if (lvl.f_46441_.m_188501_() >= 0.05f) return;
        ToddFangEntity todd = ToddAmbushManager.spawnTodd(lvl, p, 16, 24);
        if (todd == null) return;
        todd.armCampGreeting("camp.visit");
        LAST_VISIT.put(p.m_20148_(), now);
        ToddFangEntity.log("camp_visit");
    }

    public static void clear() { LAST_VISIT.clear(); }
}
