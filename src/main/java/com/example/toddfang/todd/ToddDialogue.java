package com.example.toddfang.todd;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** Battute in coda per player, una ogni 40 tick. */
public final class ToddDialogue {

    /** Chiave, battuta, ... */
    private static final String[] LINES = {
            "meet.village", "Nice village. Folks sleep so soundly here.",
            "meet.fortress", "Warm in here, friend!",
            "meet.mineshaft", "Easy to get lost down here. I never do.",
            "meet.stronghold", "So deep. Nobody would hear a thing.",
            "meet.monument", "All that water overhead. Hold your breath!",
            "meet.mansion", "Big house! I like to count the doors.",
            "meet.pyramid", "Mind your step in these tombs.",
            "meet.igloo", "Cosy igloo! Seen under the carpet?",
            "meet.outpost", "Those crossbow fellows and I get along.",
            "meet.ruinedportal", "A broken door to somewhere hot.",
            "meet.jungletemple", "Vines, levers, little arrows. Fun!",
            "meet.nether", "Hot enough for you, friend?",
            "meet.cave", "Dark down here! Lucky I always find you.",
            "meet.desert", "Sand for miles. Nowhere to hide, eh?",
            "meet.snow", "Brr! Want my coat? It's only a bit stained.",
            "meet.jungle", "Anything could be watching in here.",
            "meet.swamp", "Mind the mud. Things sink here for good.",
            "meet.water", "Sound carries so far over water.",
            "meet.mountain", "What a view! Long way down, though.",
            "meet.mushroom", "No monsters here. Just visitors.",
            "meet.forest", "Lovely woods! I know every tree.",
            "meet.plains", "Open fields! You'd see me coming.",
            "meet.generic", "Well hello, friend! Fancy meeting you.",
            "feat.witnessed", "Well done, friend! I saw it all.",
            "hunt.begin", "Playtime's over, friend. Run along now.",
            "hunt.caught", "There you are! Hold still now.",
            "camp.visit", "Cosy camp! Mind if I stay close?",
            "hey.answer", "You called, friend? I'm always nearby.",
            "return.bandaged", "All patched up now. No hard feelings.",
    };

    private static final java.util.Map<UUID, java.util.Deque<String>> QUEUES = new java.util.HashMap<>();
    private static final java.util.Map<UUID, Long> LAST_SENT = new java.util.HashMap<>();
    private static long clock;

    public static void bark(ToddFangEntity todd, ServerPlayer sp, String key) {
        for (int i = 0; i < LINES.length; i += 2) {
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
            if (p == null || last != null && clock - last < 40) return;
            p.m_213846_(net.minecraft.network.chat.Component.m_237113_(queue.poll()));
            LAST_SENT.put(id, clock);
        });
        QUEUES.values().removeIf(java.util.Deque::isEmpty);
    }

    public static void resetConversation(UUID id) {
        QUEUES.remove(id);
        LAST_SENT.remove(id);
    }

    private ToddDialogue() {}
}
