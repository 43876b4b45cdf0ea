/*
 * Holds pinned players for 60 ticks. Each tick it reapplies a 2-tick f_19597_ effect at amplifier
 * 10, and when the count reaches zero it drops the entry and calls m_6074_ on the player.
 */
package com.example.toddfang.todd;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public final class ToddExecution {

    private static final java.util.Map<UUID, Integer> PINS = new java.util.HashMap<>();

    public static void pin(ServerPlayer p, ToddFangEntity todd) {
        // putIfAbsent keeps an existing countdown, so repeated pins neither restart it nor repeat
        // the hunt.caught line.
        if (PINS.putIfAbsent(p.m_20148_(), 60) == null) ToddDialogue.bark(todd, p, "hunt.caught");
    }

    public static void tick(net.minecraft.server.MinecraftServer server) {
        // Loops over a copy because entries are removed inside the loop; an offline player's count
        // stays frozen.
        for (UUID id : new java.util.ArrayList<>(PINS.keySet())) {
            ServerPlayer p = server.m_6846_().m_11259_(id);
            if (p == null) continue;
            p.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19597_, 2, 10));
            if (PINS.merge(id, -1, Integer::sum) <= 0) {
                PINS.remove(id);
                p.m_6074_();
            }
        }
    }

    public static void clearPin(UUID id) { PINS.remove(id); }
    public static void clear() { PINS.clear(); }
}
