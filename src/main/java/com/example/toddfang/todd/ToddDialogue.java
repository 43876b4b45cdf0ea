package com.example.toddfang.todd;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Le battute di Todd, in coda per player: una ogni 40 tick, la prima subito. */
public final class ToddDialogue {

    private static final Map<String, String> LINES = Map.ofEntries(
            Map.entry("meet.village", "Nice village. Folks here sleep so soundly."),
            Map.entry("meet.fortress", "Warm in here, friend! Blazes don't bother me."),
            Map.entry("meet.mineshaft", "Old tunnels. Easy to get lost. I never do."),
            Map.entry("meet.stronghold", "So deep down. Nobody would hear a thing."),
            Map.entry("meet.monument", "All that water overhead. Hold your breath!"),
            Map.entry("meet.mansion", "Big house! I like to count the doors."),
            Map.entry("meet.pyramid", "Mind your step in these tombs, friend."),
            Map.entry("meet.igloo", "Cosy igloo! Did you look under the carpet?"),
            Map.entry("meet.outpost", "Those crossbow fellows and I get along."),
            Map.entry("meet.ruinedportal", "A broken door to somewhere hot. Shame."),
            Map.entry("meet.jungletemple", "Vines, levers, little arrows. Fun place!"),
            Map.entry("meet.nether", "Hot enough for you, friend?"),
            Map.entry("meet.cave", "Dark down here! Lucky I always find you."),
            Map.entry("meet.desert", "Sand for miles. Nowhere to hide, eh?"),
            Map.entry("meet.snow", "Brr! Want my coat? It's only a bit stained."),
            Map.entry("meet.jungle", "Thick jungle. Anything could be watching."),
            Map.entry("meet.swamp", "Mind the mud. Things sink here for good."),
            Map.entry("meet.water", "Sound carries so far over the water."),
            Map.entry("meet.mountain", "What a view! Long way to fall, though."),
            Map.entry("meet.mushroom", "No monsters on this island. Just visitors."),
            Map.entry("meet.forest", "Lovely woods! I know every tree by now."),
            Map.entry("meet.plains", "Open fields! You can see me coming."),
            Map.entry("meet.generic", "Well hello, friend! Fancy meeting you here."),
            Map.entry("feat.witnessed", "Well done, friend! I saw it all. I always do."),
            Map.entry("hunt.begin", "Playtime's over, friend. Run along now."),
            Map.entry("hunt.caught", "There you are! Hold still now."),
            Map.entry("camp.visit", "Cosy camp! Mind if I stay close?"),
            Map.entry("hey.answer", "You called, friend? I'm always nearby."),
            Map.entry("return.bandaged", "All patched up now. No hard feelings, friend."));

    private static final Map<UUID, Deque<String>> QUEUES = new HashMap<>();
    private static final Map<UUID, Long> LAST_SENT = new HashMap<>();
    private static long clock;

    public static void bark(ToddFangEntity todd, ServerPlayer sp, String key) {
        QUEUES.computeIfAbsent(sp.m_20148_(), k -> new ArrayDeque<>()).add("§7<Todd> §f" + LINES.get(key));
    }

    public static void tickScheduler() { clock++; }

    public static void tickQueues() {
        MinecraftServer server = net.minecraftforge.server.ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;
        QUEUES.forEach((id, queue) -> {
            Long last = LAST_SENT.get(id);
            ServerPlayer p = server.m_6846_().m_11259_(id);
            if (p == null || last != null && clock - last < 40) return;
            p.m_213846_(Component.m_237113_(queue.poll()));
            LAST_SENT.put(id, clock);
        });
        QUEUES.values().removeIf(Deque::isEmpty);
    }

    public static void resetConversation(UUID id) {
        QUEUES.remove(id);
        LAST_SENT.remove(id);
    }

    private ToddDialogue() {}
}
