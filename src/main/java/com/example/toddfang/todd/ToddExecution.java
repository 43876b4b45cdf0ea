package com.example.toddfang.todd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/** Player bloccati da Todd: immobili per 60 tick, poi morti. */
public final class ToddExecution {

    private static final Map<UUID, Integer> PINS = new HashMap<>();

    public static void pin(ServerPlayer p, ToddFangEntity todd) {
        if (PINS.putIfAbsent(p.m_20148_(), 60) == null) ToddDialogue.bark(todd, p, "hunt.caught");
    }

    public static void tick(MinecraftServer server) {
        for (UUID id : new ArrayList<>(PINS.keySet())) {
            ServerPlayer p = server.m_6846_().m_11259_(id);
            if (p == null) continue;
            p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 10));
            if (PINS.merge(id, -1, Integer::sum) <= 0) {
                PINS.remove(id);
                p.m_6074_();
            }
        }
    }

    public static void clearPin(UUID id) { PINS.remove(id); }
    public static void clear() { PINS.clear(); }

    private ToddExecution() {}
}
