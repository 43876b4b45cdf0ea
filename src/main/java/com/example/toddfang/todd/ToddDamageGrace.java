package com.example.toddfang.todd;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Tick di tregua per player: finché durano, Todd non li blocca. */
public final class ToddDamageGrace {

    private static final Map<UUID, Integer> GRACE = new HashMap<>();

    public static void grant(UUID id, int ticks) { GRACE.put(id, ticks); }
    public static boolean has(UUID id) { return GRACE.containsKey(id); }

    public static void tick() {
        GRACE.replaceAll((id, t) -> t - 1);
        GRACE.values().removeIf(t -> t <= 0);
    }

    public static void clear() { GRACE.clear(); }

    private ToddDamageGrace() {}
}
