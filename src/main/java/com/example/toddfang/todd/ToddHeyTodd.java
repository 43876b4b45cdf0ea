/*
 * Lets a met player summon Todd by chat. A message containing "hey todd", in any case, sets a
 * 100-tick countdown. When it runs out, a Todd spawns 12 to 20 blocks away with the hey.answer
 * greeting, unless any Todd is already within 64 blocks.
 */
package com.example.toddfang.todd;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** "Hey Todd" in chat: Todd arriva 100 tick dopo. */
@net.minecraftforge.fml.common.Mod.EventBusSubscriber(modid = "toddfang")
public final class ToddHeyTodd {

    private static final java.util.Map<UUID, Integer> PENDING = new java.util.HashMap<>();

    @net.minecraftforge.eventbus.api.SubscribeEvent
    public static void onChat(net.minecraftforge.event.ServerChatEvent event) {
        ServerPlayer sp = event.getPlayer();
        if (!ToddPlayerData.isMet(sp) || !event.getRawText().toLowerCase(java.util.Locale.ROOT).contains("hey todd")) return;
        // put restarts the countdown when the phrase is repeated.
        PENDING.put(sp.m_20148_(), 100);
        ToddFangEntity.log("hey_todd");
    }

    public static void tick(net.minecraft.server.MinecraftServer server) {
        for (UUID id : new java.util.ArrayList<>(PENDING.keySet())) {
            // merge decrements first, so a value of 100 fires on the 100th tick call.
            if (PENDING.merge(id, -1, Integer::sum) > 0) continue;
            PENDING.remove(id);
            ServerPlayer p = server.m_6846_().m_11259_(id);
            // The entry is already removed, so an offline player or a nearby Todd cancels the
            // summon rather than delaying it.
            if (p == null || !p.m_284548_().m_45976_(ToddFangEntity.class, p.m_20191_().m_82400_(64)).isEmpty()) continue;
            ToddFangEntity todd = ToddAmbushManager.spawnTodd(p.m_284548_(), p, 12, 20);
            if (todd != null) todd.armCampGreeting("hey.answer");
        }
    }

    public static void clearFor(UUID id) { PENDING.remove(id); }
    public static void clear() { PENDING.clear(); }
}
