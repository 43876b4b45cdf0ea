/*
 * Per-UUID countdown: grant sets the ticks, and each tick lowers every entry and drops those at
 * zero or below. has stays true until the granted number of tick calls has run; a grant of 0 still
 * counts until the next tick.
 */
package com.example.toddfang.todd;

import java.util.UUID;

public final class ToddDamageGrace {

    private static final java.util.Map<UUID, Integer> GRACE = new java.util.HashMap<>();

    public static void grant(UUID id, int ticks) { GRACE.put(id, ticks); }
    public static boolean has(UUID id) { return GRACE.containsKey(id); }

    public static void tick() {
        GRACE.replaceAll((id, t) -> t - 1);
        GRACE.values().removeIf(t -> t <= 0);
    }

    public static void clear() { GRACE.clear(); }
}
