package com.example.toddfang.todd;

import net.minecraft.server.level.ServerPlayer;

/** Stato del Todd più vicino nella action bar. */
public final class ToddDebug {

    private static final java.util.Set<java.util.UUID> WATCHING = new java.util.HashSet<>();
    private static int timer;

    public static boolean toggle(ServerPlayer p) {
        if (WATCHING.remove(p.m_20148_())) return false;
        WATCHING.add(p.m_20148_());
        return true;
    }

    public static void tick(net.minecraft.server.MinecraftServer server) {
        if (++timer < 20) return;
        timer = 0;
        for (java.util.UUID id : WATCHING) {
            ServerPlayer p = server.m_6846_().m_11259_(id);
            if (p == null) continue;
            ToddFangEntity nearest = null;
            for (ToddFangEntity t : p.m_284548_().m_45976_(ToddFangEntity.class, p.m_20191_().m_82400_(128))) {
                if (nearest == null || t.m_20280_(p) < nearest.m_20280_(p)) nearest = t;
            }
            String status = nearest == null ? "No Todd within 128 blocks" : String.format(
                    "Todd %s mark=%s suspicion=%d dist=%.1f", nearest.getToddState(), nearest.getMarkUuid(),
                    nearest.getSuspicion(), nearest.m_20270_(p));
            p.m_5661_(net.minecraft.network.chat.Component.m_237113_(status), true);
        }
    }

    public static void clear() {
        WATCHING.clear();
        timer = 0;
    }

    private ToddDebug() {}
}
