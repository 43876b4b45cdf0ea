/*
 * Turns line keys into queued chat messages per player, and sends at most one message per player
 * every 40 clock ticks. bark adds each text whose key matches, tickScheduler advances the shared
 * clock, and tickQueues sends messages. The clock must advance between drains for the 40-tick
 * spacing to pass. resetConversation drops a player's queue and pacing.
 */
package com.example.toddfang.todd;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** Battute in coda per player, una ogni 40 tick. */
public final class ToddDialogue {

    /**
     * Flat key/text pairs: each even index is a key and the odd index after it is its text, so the
     * length must stay even.
     */
    private static final String[] LINES = {
            "meet.village", "Quiet village.",
            "meet.fortress", "Warm in here!",
            "meet.mineshaft", "Easy to get lost here.",
            "meet.stronghold", "Nobody would hear you.",
            "meet.monument", "Hold your breath!",
            "meet.mansion", "So many doors.",
            "meet.pyramid", "Mind the traps.",
            "meet.igloo", "Cosy igloo!",
            "meet.outpost", "They're friends of mine.",
            "meet.ruinedportal", "A door to somewhere hot.",
            "meet.jungletemple", "Levers and arrows. Fun!",
            "meet.nether", "Hot enough for you?",
            "meet.cave", "Lucky I always find you.",
            "meet.desert", "Nowhere to hide here.",
            "meet.snow", "Brr! Want my coat?",
            "meet.jungle", "Anything could be watching.",
            "meet.swamp", "Things sink here.",
            "meet.water", "Sound carries over water.",
            "meet.mountain", "Long way down.",
            "meet.mushroom", "No monsters here. Just me.",
            "meet.forest", "I know every tree here.",
            "meet.plains", "Nowhere to run out here.",
            "meet.generic", "Well hello, friend!",
            "feat.witnessed", "Well done! I saw it all.",
            "hunt.begin", "Playtime's over. Run along.",
            "hunt.caught", "There you are! Hold still.",
            "camp.visit", "Cosy camp! Mind if I stay?",
            "hey.answer", "You called? I'm always near.",
            "return.bandaged", "All patched up. No hard feelings.",
    };

    /**
     * Pending messages per player UUID, sent oldest first.
     */
    private static final java.util.Map<UUID, java.util.Deque<String>> QUEUES = new java.util.HashMap<>();
    /**
     * Clock value at each player's last send.
     */
    private static final java.util.Map<UUID, Long> LAST_SENT = new java.util.HashMap<>();
    private static long clock;

    public static void bark(ToddFangEntity todd, ServerPlayer sp, String key) {
        for (int i = 0; i < LINES.length; i += 2) {
            // The todd argument is not used; an unknown key queues nothing and creates no queue;
            // the text gets a grey name prefix using section-sign formatting codes.
            if (LINES[i].equals(key)) QUEUES.computeIfAbsent(sp.m_20148_(), k -> new java.util.ArrayDeque<>()).add("§7<Todd> §f" + LINES[i + 1]);
        }
    }

    public static void tickScheduler() { clock++; }

    public static void tickQueues() {
        net.minecraft.server.MinecraftServer server = net.minecraftforge.server.ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;
        QUEUES.forEach((id, queue) -> {
            Long last = LAST_SENT.get(id);
            ServerPlayer p = server.m_6846_().m_11259_(id);
            // Offline players keep their queue; with no LAST_SENT entry the first message goes out
            // at once, and for example a send at clock 10 allows the next at 50.
            if (p == null || last != null && clock - last < 40) return;
            p.m_213846_(net.minecraft.network.chat.Component.m_237113_(queue.poll()));
            LAST_SENT.put(id, clock);
        });
        // Empty queues are removed after the forEach, not during it; LAST_SENT entries remain.
        QUEUES.values().removeIf(java.util.Deque::isEmpty);
    }

    public static void resetConversation(UUID id) {
        QUEUES.remove(id);
        LAST_SENT.remove(id);
    }
}
