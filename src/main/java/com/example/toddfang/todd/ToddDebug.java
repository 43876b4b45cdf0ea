/*
 * Players who toggle it on get, once per 20 server ticks, an action-bar line about the nearest
 * Todd within 128 blocks: its state, mark, suspicion and rounded distance.
 */
package com.example.toddfang.todd;

import net.minecraft.server.level.ServerPlayer;

/** Stato del Todd più vicino nella action bar. */
public final class ToddDebug {

    private static final java.util.Set<java.util.UUID> WATCHING = new java.util.HashSet<>();
    private static int timer;

    public static boolean toggle(ServerPlayer p) {
        // If add succeeds, the player is newly watching and the result is true; otherwise remove
        // runs and the result is false, meaning off.
        return WATCHING.add(p.m_20148_()) || !WATCHING.remove(p.m_20148_());
    }

    public static void tick(net.minecraft.server.MinecraftServer server) {
        if (++timer < 20) return;
        timer = 0;
        for (java.util.UUID id : WATCHING) {
            ServerPlayer p = server.m_6846_().m_11259_(id);
            // Watched players who are offline stay in the set and get reports again when they
            // return.
            if (p == null) continue;
            // The nearest Todd is chosen by m_20280_, but the printed distance uses m_20270_,
            // rounded.
            String status = p.m_284548_().m_45976_(ToddFangEntity.class, p.m_20191_().m_82400_(128)).stream()
                    .min(java.util.Comparator.comparingDouble(t -> t.m_20280_(p)))
                    .map(t -> "Todd " + t.getToddState() + " mark=" + t.getMarkUuid() + " suspicion=" + t.getSuspicion()
                            + " dist=" + Math.round(t.m_20270_(p)))
                    .orElse("No Todd within 128");
            p.m_5661_(net.minecraft.network.chat.Component.m_237113_(status), true);
        }
    }

    public static void clear() {
        WATCHING.clear();
        timer = 0;
    }
}
