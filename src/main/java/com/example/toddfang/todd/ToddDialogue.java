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
            Map.entry("meet.village", "Nice little village, isn't it? Folks here sleep so soundly."),
            Map.entry("meet.fortress", "Warm in here, friend! The blazes don't bother me. Do they bother you?"),
            Map.entry("meet.mineshaft", "Old tunnels, old rails. Easy to get lost down here. I never do."),
            Map.entry("meet.stronghold", "Long way down to a place like this. Nobody would hear a thing."),
            Map.entry("meet.monument", "All that water overhead. Hold your breath for me, will you?"),
            Map.entry("meet.mansion", "Big house, lots of rooms. I like to count the doors."),
            Map.entry("meet.pyramid", "Careful where you step in these old tombs. Traps everywhere!"),
            Map.entry("meet.igloo", "Cosy little igloo! Did you check under the carpet?"),
            Map.entry("meet.outpost", "Those crossbow fellows and I have an understanding. Do we?"),
            Map.entry("meet.ruinedportal", "A broken door to somewhere hot. Shame to leave it half built."),
            Map.entry("meet.jungletemple", "Vines and levers and little arrows. Fun place, this temple!"),
            Map.entry("meet.nether", "Hot enough for you? I packed my own water, if you're thirsty."),
            Map.entry("meet.cave", "Dark down here, friend! Lucky I always know where you are."),
            Map.entry("meet.desert", "Sand as far as you can see. Nowhere to hide, eh?"),
            Map.entry("meet.snow", "Brr! Cold out. Want my coat? It's only a little stained."),
            Map.entry("meet.jungle", "Thick old jungle. Anything could be watching you in here."),
            Map.entry("meet.swamp", "Mind the mud, friend. Things sink here and never come up."),
            Map.entry("meet.water", "Lovely by the water. Sound carries so far out here."),
            Map.entry("meet.mountain", "What a view! Long way to fall, though."),
            Map.entry("meet.mushroom", "Funny island, this. No monsters at all. Except visitors."),
            Map.entry("meet.forest", "Lovely woods! I know every tree in them by now."),
            Map.entry("meet.plains", "Open fields, blue sky! You can see someone coming for miles."),
            Map.entry("meet.generic", "Well hello there, friend! Fancy meeting you out here."),
            Map.entry("feat.witnessed", "Well done, friend! I saw the whole thing. I always do."),
            Map.entry("hunt.begin", "Playtime's over, friend. Run along now. I'll count to ten."),
            Map.entry("hunt.caught", "There you are! Hold still now, this won't take long."),
            Map.entry("camp.visit", "Cosy camp you've built! Mind if I warm my hands? I'll stay close."),
            Map.entry("hey.answer", "You called, friend? I was right nearby. I'm always nearby."),
            Map.entry("return.bandaged", "Remember me? All patched up now. No hard feelings, friend."));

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
