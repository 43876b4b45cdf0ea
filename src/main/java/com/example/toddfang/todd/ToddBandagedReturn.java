/*
 * Every 200 ticks, checks the death day stored in ToddMemory. Once at least three days of 24000
 * ticks have passed, it spawns a Todd near the first online player, with the return.bandaged
 * greeting.
 */
package com.example.toddfang.todd;

import net.minecraft.server.level.ServerPlayer;

/** Todd torna bendato, 3 giorni dopo la sua morte. */
public final class ToddBandagedReturn {

    private static int timer;

    public static void tick(net.minecraft.server.MinecraftServer server) {
        if (++timer < 200) return;
        timer = 0;
        ToddMemory mem = ToddMemory.get(server);
        if (mem == null || mem.getDeathDay() < 0) return;
        // For example, with death day 2, day 5 (level time 120000 and up) is the first day that
        // gets through.
        if (server.m_129783_().m_46467_() / 24000L - mem.getDeathDay() < 3) return;
        java.util.List<ServerPlayer> players = server.m_6846_().m_11314_();
        // Spawns only when markSeen returns true and someone is online; the setDeathDay(-1) below
        // clears the pending return even if nothing spawned, so it is not retried.
        if (mem.markSeen("bandaged_return") && !players.isEmpty()) {
            ServerPlayer p = players.get(0);
            ToddFangEntity todd = ToddAmbushManager.spawnTodd(p.m_284548_(), p, 12, 20);
            if (todd != null) todd.armCampGreeting("return.bandaged");
        }
        mem.setDeathDay(-1);
    }

    public static void clear() { timer = 0; }
}
