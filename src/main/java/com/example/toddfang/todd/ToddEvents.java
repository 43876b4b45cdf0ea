package com.example.toddfang.todd;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Hook del server: init/shutdown memoria, traccia blocchi piazzati, tick periodici di Todd. */
@Mod.EventBusSubscriber(modid = "toddfang")
public final class ToddEvents {

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        ToddMemory.init(event.getServer());
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // Memory is saved before it is released. The clears that follow drop static per-player
        // state, so a later world in the same JVM starts empty.
        ToddMemory.shutdown();
        ToddPlacedBlocks.clear();
        ToddTrapRegistry.clear();
        ToddHeyTodd.clear();
        ToddExecution.clear();
        ToddBandagedReturn.clear();
        ToddCampVisit.clear();
        ToddDebug.clear();
        ToddEncounter.clear();
        ToddDamageGrace.clear();
        ToddOpportunity.clear();
    }

    /** Ogni blocco piazzato da un player viene registrato. */
    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Only placements by players on the logical server are recorded. Other entities and
        // client-side events are ignored.
        if (event.getEntity() instanceof Player && event.getLevel() instanceof Level lvl && !lvl.f_46443_) {
            ToddPlacedBlocks.record(lvl, event.getPos());
        }
    }

    /** Un blocco rotto viene tolto dal tracciamento. */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // A break is forgotten whoever broke the block, so a player-placed block stops being
        // tracked once it is broken.
        ToddPlacedBlocks.forget(event.getPos());
    }

    /** Conquistar un logro anunciado en el chat = sospetto che sale. */
    @SubscribeEvent
    public static void onAdvancement(net.minecraftforge.event.entity.player.AdvancementEvent.AdvancementEarnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp) || sp.m_9236_().f_46443_) return;
        Advancement adv = event.getAdvancement();
        DisplayInfo display = adv.m_138320_();
        if (display == null || !display.m_14996_()) return; // solo logros que se anuncian en el chat
        if (!ToddPlayerData.isMet(sp)) return;              // antes de conocerse Todd no presta atención
        int cur = ToddPlayerData.getSuspicion(sp);
        // Suspicion is capped at 650. At or above the cap, an advancement changes nothing and
        // nothing is logged.
        if (cur >= 650) return;
        String advName = display.m_14977_().getString();
        int add = 40 + sp.m_217043_().m_188503_(41);        // +40..80 milli
        // The gain is clamped so the total never passes 650. For example, cur 620 with add 55
        // gives min(650, 675) - 620 = 30.
        int gain = Math.min(650, cur + add) - cur;
        // Si hay un Todd vivo que marca a este player, la suspicion pasa por él.
        java.util.List<ToddFangEntity> alive = sp.m_284548_().m_45976_(ToddFangEntity.class,
                sp.m_20191_().m_82400_(96));
        // Only a Todd within 96 blocks whose mark is this player receives the gain, and the first
        // one found is used.
        ToddFangEntity mine = null;
        for (ToddFangEntity t : alive) {
            if (sp.m_20148_().equals(t.getMarkUuid())) { mine = t; break; }
        }
        if (mine != null) {
            mine.addSuspicionMilli(gain, "advancement:" + advName);
            // a veces (50%) Todd comenta el logro en voz alta
            if (sp.m_217043_().m_188501_() < 0.5f) ToddDialogue.bark(mine, sp, "feat.witnessed");
        } else {
            // With no marking Todd nearby, the gain goes straight into the stored value.
            ToddPlayerData.setSuspicion(sp, cur + gain);
        }
        ToddMemory mem = ToddMemory.get(sp.m_20194_());
        // This is logged on both paths, using the clamped gain.
        if (mem != null) mem.logEvent("advancement_suspicion+" + gain);
    }

    /** Muerte del player: se limpian pin y guía, se da grace de daño y los Todd que lo
     *  marcaban sueltan el objetivo. */
    @SubscribeEvent(priority = net.minecraftforge.eventbus.api.EventPriority.LOWEST, receiveCanceled = true)
    public static void onPlayerDeath(LivingDeathEvent event) {
        // LOWEST priority with receiveCanceled means this runs after every other handler, even
        // when one of them canceled the death.
        if (!(event.getEntity() instanceof ServerPlayer player) || player.m_9236_().f_46443_) return;
        ToddExecution.clearPin(player.m_20148_());
        ToddHeyTodd.clearFor(player.m_20148_()); // nada de guía pendiente tras la muerte
        // grace de daño tras la muerte
        ToddDamageGrace.grant(player.m_20148_(), 120);
        for (ToddFangEntity todd : player.m_284548_().m_45976_(
                ToddFangEntity.class, player.m_20191_().m_82400_(48))) {
            if (player.m_20148_().equals(todd.getMarkUuid())) {
                // il Todd che marcava questo player perde il bersaglio e passa da HUNT a STALK
                todd.m_6710_(null);
                if (todd.getToddState() == ToddFangEntity.State.HUNT) {
                    todd.setToddState(ToddFangEntity.State.STALK);
                }
            }
        }
        // con un checkpoint pendiente, la conversación se reinicia
        if (player.getPersistentData().m_128441_("RBD_Checkpoint")) {
            ToddDialogue.resetConversation(player.m_20148_());
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        ToddCommands.register(event.getDispatcher());
        ToddNpcCommands.register(event.getDispatcher());
    }

    /** Bleed: con l'emorragia attiva le cure piccole (≤ 1.5) vengono annullate. */
    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        // Heals above 1.5 go through unchanged. Only small heals are canceled, and only while the
        // player has the effect.
        if (event.getEntity() instanceof ServerPlayer sp
                && sp.m_21023_(ToddItems.BLEED.get())
                && event.getAmount() <= 1.5f) {
            event.setCanceled(true);
        }
    }

    private static int deepAmbushTimer = 0;
    /** Timer delle opportunità (ogni 10 tick). */
    private static int oppTimer = 0;

    @SubscribeEvent
    public static void onServerTick(net.minecraftforge.event.TickEvent.ServerTickEvent event) {
        // Only the END phase proceeds, so each counter advances once per server tick.
        if (event.phase != net.minecraftforge.event.TickEvent.Phase.END) {
            return;
        }
        // The dialogue scheduler and queues run even when no server is available; everything after
        // this needs one.
        ToddDialogue.tickScheduler();
        ToddDialogue.tickQueues();
        net.minecraft.server.MinecraftServer srv =
                net.minecraftforge.server.ServerLifecycleHooks.getCurrentServer();
        if (srv != null) {
            ToddExecution.tick(srv);
            ToddDebug.tick(srv);
            ToddDamageGrace.tick();
            ToddHeyTodd.tick(srv);
            ToddBandagedReturn.tick(srv);
            // trappole: controllo per ogni player
            for (ServerPlayer p : srv.m_6846_().m_11314_()) {
                ToddTrapRegistry.checkPlayer(p);
            }
            // The counter resets on reaching 10, so opportunities run on every tenth tick for each
            // player in a ServerLevel.
            if (++oppTimer >= 10) { // ~0.5 s
                oppTimer = 0;
                for (ServerPlayer p : srv.m_6846_().m_11314_()) {
                    if (p.m_9236_() instanceof ServerLevel lvl) {
                        ToddOpportunity.tick(lvl, p);
                        ToddOpportunity.ensureStalkerNear(lvl, p);
                    }
                }
            }
        }
        // The counter resets before the server check, so a null server skips one whole 200-tick
        // round.
        if (++deepAmbushTimer >= 200) { // ~10 secondi
            deepAmbushTimer = 0;
            // durante lo spegnimento il server può non esserci più
            net.minecraft.server.MinecraftServer server =
                    net.minecraftforge.server.ServerLifecycleHooks.getCurrentServer();
            if (server == null) {
                return;
            }
            for (ServerPlayer p : server.m_6846_().m_11314_()) {
                if (!(p.m_9236_() instanceof ServerLevel lvl)) continue;
                // These calls run for every player once per 200-tick round, in this fixed order.
                ToddAmbushManager.tryDeepAmbush(lvl, p);
                ToddAmbushManager.tryFrequentHunt(lvl, p);
                ToddPresence.leaveTrace(lvl, p);
                ToddCampVisit.tryVisit(lvl, p);
                // encuentro casual — raro, con cooldown por-player
                ToddEncounter.tryEncounter(lvl, p);
                // paranoia ambiental: un Todd a ~40 bloques se asoma, o abre la puerta si el player duerme
                ToddFangEntity nearTodd = lvl.m_45976_(
                        ToddFangEntity.class, p.m_20191_().m_82400_(40)).stream().findFirst().orElse(null);
                // Only the first Todd found within 40 blocks is used, whatever its mark.
                if (nearTodd != null && nearTodd.m_6084_()) {
                    if (p.m_5803_()) ToddParanoiaEvents.tryDoorOpenWhileSleeping(nearTodd, p);
                    else ToddParanoiaEvents.tryPeek(nearTodd, p);
                }
                // bajo y sin luz de cielo: raramente una trampa de rescate
                if (p.m_20183_().m_123342_() < 50
                        && lvl.m_45517_(net.minecraft.world.level.LightLayer.SKY, p.m_20183_()) < 6
                        && lvl.f_46441_.m_188501_() < 0.004f) {
                    // An eligible player (below y 50, sky light under 6) gets a trap with chance
                    // 0.004 per round. That averages one trap per 250 rounds, about 50000 ticks.
                    ToddRescueTrap.spawnTrap(lvl, p, pickTrap(lvl), false);
                }
            }
        }
    }

    private static LostTravelerEntity.Trap pickTrap(ServerLevel lvl) {
        // There are four equally likely outcomes, and the default branch covers the value 3.
        return switch (lvl.f_46441_.m_188503_(4)) {
            case 0 -> LostTravelerEntity.Trap.MOBS;
            case 1 -> LostTravelerEntity.Trap.LAVA_ISLAND;
            case 2 -> LostTravelerEntity.Trap.IRON_DOORS;
            default -> LostTravelerEntity.Trap.GENERIC;
        };
    }

    private ToddEvents() {}
}
