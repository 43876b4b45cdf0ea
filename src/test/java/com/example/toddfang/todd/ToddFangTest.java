/*
 * JUnit tests that boot a MinecraftServer in a temporary directory through standin.Host, which
 * wires the command dispatcher and returns the player. Each test drives the server by ticking it,
 * posting Forge events and running commands. Helpers tick until a condition holds, spawn a Todd 6
 * to 10 blocks away, find the Todd marking the player within 99 blocks, and search the player's
 * sent messages. Each test ends by posting ServerStoppingEvent.
 */
package com.example.toddfang.todd;

import static com.example.toddfang.todd.ToddFangEntity.State.*;
import static com.example.toddfang.todd.ToddItems.*;
import static com.example.toddfang.todd.ToddPlayerData.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.Event;
import org.junit.jupiter.api.*;

class ToddFangTest {
    @org.junit.jupiter.api.io.TempDir
    java.nio.file.Path dir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;
    CommandDispatcher<net.minecraft.commands.CommandSourceStack> commands = new CommandDispatcher<>();

    @BeforeEach
    void start() throws Exception {
        server = new MinecraftServer(dir);
        player = standin.Host.start(server, commands);
        level = server.m_129783_();
    }

    /**
     * Posting the stopping event is the only teardown; contentAndMemory calls stop and start
     * mid-test to check persistence.
     */
    @AfterEach
    void stop() { post(new net.minecraftforge.event.server.ServerStoppingEvent(server)); }

    static void post(Event e) { net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(e); }

    /**
     * Permission is passed explicitly so that tests can check the level-2 requirement.
     */
    int run(String line, int permission) throws Exception { return commands.execute(line, new net.minecraft.commands.CommandSourceStack(player, permission)); }

    boolean tickUntil(java.util.function.BooleanSupplier done, int max) {
        // Checks the condition before each tick, so a condition that already holds costs no ticks;
        // the final check reports the state after at most max ticks.
        for (int i = 0; i < max && !done.getAsBoolean(); i++) server.tick();
        return done.getAsBoolean();
    }

    ToddFangEntity todd() { return ToddAmbushManager.spawnTodd(level, player, 6, 10); }

    ToddFangEntity near() { return ToddAmbushManager.findMarking(level, player, 99); }

    /**
     * Matches by substring across everything sent to the player.
     */
    boolean heard(String text) { return player.sent.stream().anyMatch(s -> s.contains(text)); }

    String log() { return ToddMemory.get(server).dumpLog(); }

    @Test
    void contentAndMemory() throws Exception {
        assertEquals(java.util.List.of(DOG_COLLAR.get(), TAINTED_BREAD.get(), TAINTED_BEEF.get(), TAINTED_APPLE.get()), TAB.get().getDisplayItems());
        assertEquals("16 toddfang:todd.axeguy 40.0", DOG_COLLAR.get().m_41459_() + " " + AXE_GUY.get().m_11660_() + " " + todd().m_21223_());
        TAINTED_BREAD.get().m_5922_(null, level, player);
        // Duration plus amplifier of the f_19614_ effect after eating; 603 pins down the pair
        // configured in ToddItems.
        assertEquals(603, player.m_21124_(MobEffects.f_19614_).m_19557_() + player.m_21124_(MobEffects.f_19614_).m_19564_());
        player.m_21153_(10);
        player.m_7292_(new MobEffectInstance(BLEED.get(), 9, 0));
        player.m_5634_(1.5f);
        player.m_5634_(2);
        // With BLEED active, two heals of 1.5 and 2 from 10 must end at 12 rather than 13.5.
        assertEquals(12, player.m_21223_());
        ToddMemory.get(server).setDeathDay(4);
        stop();
        start();
        // The death day survives a stop and restart in the same directory.
        assertEquals(4, ToddMemory.get(server).getDeathDay());
    }

    @Test
    void casualEncounterOnlyForMetPlayers() {
        // 3000 direct attempts on an unmet player must spawn nothing.
        for (int i = 0; i < 3000; i++) ToddEncounter.tryEncounter(level, player);
        assertNull(near());
        setMet(player);
        // Once the player is met, a casual encounter greets within 400000 ticks and its Todd is
        // gone within 300 more.
        assertTrue(tickUntil(() -> heard("Well hello"), 400_000) && tickUntil(() -> near() == null, 300));
    }

    @Test
    void advancementRaisesSuspicion() {
        setMet(player);
        setSuspicion(player, 630);
        post(new net.minecraftforge.event.entity.player.AdvancementEvent.AdvancementEarnEvent(player, new net.minecraft.advancements.Advancement(
                new net.minecraft.advancements.DisplayInfo(net.minecraft.network.chat.Component.m_237113_("Ace"), true))));
        // 630 plus 20 from the earned advancement, with the reason in the log.
        assertTrue(getSuspicion(player) == 650 && log().contains("advancement_suspicion+20"));
    }

    @Test
    void stealthApproachHuntsExecutesAndCalmsDown() {
        ToddFangEntity todd = todd();
        todd.beginStealthApproach();
        // The stealth approach must pin within 60 ticks (f_19597_ present), and the pin kills
        // within 61 more, matching its 60-tick countdown.
        assertTrue(tickUntil(() -> player.m_21023_(MobEffects.f_19597_), 60) && tickUntil(() -> !player.m_6084_(), 61));
        // After the kill, the hunt line was heard, a damage grace exists, and the Todd stays in
        // STALK for 20 ticks.
        assertTrue(heard("Run along") && ToddDamageGrace.has(player.m_20148_()) && !tickUntil(() -> todd.getToddState() != STALK, 20));
    }

    @Test
    void deepAmbushAndFrequentHunt() {
        setMet(player);
        // A recorded kill day keeps casual encounters out of the way, as heyToddAnswersMetPlayers
        // notes.
        setKilledDay(player, 0);
        player.m_6034_(0.5, -9, 0.5);
        // Sets 5202 blocks to f_50016_: a 51x51 area from -25 to 25 on layers Y -9 and -8.
        for (int i = 0; i < 5202; i++) level.m_46597_(new BlockPos(i % 51 - 25, i / 2601 - 9, i / 51 % 51 - 25), Blocks.f_50016_.m_49966_());
        // The 1% deep-ambush roll is left to server ticks; the Todd it makes starts in AMBUSH.
        assertTrue(tickUntil(() -> near() != null, 400_000) && near().getToddState() == AMBUSH);
        near().m_146870_();
        setSuspicion(player, 300);
        // Calls the hunt roll directly until a Todd appears; 3000 tries at 2% each leave a
        // negligible chance of failing.
        for (int i = 0; i < 3000 && near() == null; i++) ToddAmbushManager.tryFrequentHunt(level, player);
        assertEquals(HUNT, near().getToddState());
    }

    @Test
    void killedToddReturnsBandaged() {
        // 99 damage exceeds the 40 health, so the kill path records day 0 for the player.
        todd().m_6469_(new net.minecraft.world.damagesource.DamageSource(player), 99);
        assertEquals(0, getKilledDay(player));
        // 73000 ticks covers three days (72000) plus the 200-tick check interval.
        assertTrue(tickUntil(() -> heard("All patched up"), 73_000));
    }

    @Test
    void linesComeFortyTicksApart() {
        ToddDialogue.bark(null, player, "hunt.begin");
        ToddDialogue.bark(null, player, "hunt.caught");
        // After 40 ticks the first line has gone out at once and the second has not.
        tickUntil(() -> false, 40);
        // One more tick releases the second line.
        assertTrue(player.sent.size() == 1 && tickUntil(() -> heard("Hold still"), 1));
    }

    @Test
    void campOfPlacedBlocksGetsAVisit() {
        // 21 placements at Y 64 in a 7x3 grid starting at (0,64,0); the break of (0,64,0) leaves
        // 20.
        for (int i = 0; i < 21; i++) post(new net.minecraftforge.event.level.BlockEvent.EntityPlaceEvent(player, level, new BlockPos(i % 7, 64, i / 7)));
        post(new net.minecraftforge.event.level.BlockEvent.BreakEvent(level, new BlockPos(0, 64, 0)));
        // Radius 9 covers the grid: the farthest block, (6,64,2), is at squared distance 40.
        assertEquals(20, ToddPlacedBlocks.countNear(BlockPos.m_274561_(0, 64, 0), 9));
        // Time is set to 14000 before every check, so the visit's m_46462_ gate sees the same time
        // on each tick.
        assertTrue(tickUntil(() -> { level.m_8615_(14000); return heard("Cosy camp!"); }, 100_000));
    }

    @Test
    void stalkerTakesItsOpportunityAndLeavesTraces() {
        setMet(player);
        setSuspicion(player, 85);
        // Suspicion 85 meets ensureStalkerNear's threshold; m_5802_ lets ToddOpportunity switch
        // the new Todd to AMBUSH within 20 ticks.
        player.m_5802_(null);
        assertTrue(tickUntil(() -> near() != null && near().getToddState() == AMBUSH, 20));
        assertTrue(tickUntil(() -> log().contains("trace"), 100_000));
    }

    @Test
    void paranoiaPeeksAndOpensADoorOnce() {
        ToddFangEntity todd = todd();
        // A peek is logged within 100000 ticks, and through reveal(60) the Todd is gone within 60
        // more.
        assertTrue(tickUntil(() -> log().contains("peek"), 100_000) && tickUntil(todd::m_213877_, 60));
        BlockPos door = new BlockPos(3, 30, 0);
        level.m_46597_(door, Blocks.f_50154_.m_49966_());
        // A fresh, unmarked Todd entity.
        level.m_7967_(ToddRegistry.TODD_FANG.get().m_20615_(level));
        player.m_6034_(0, 30, 0);
        player.m_5802_(null);
        // The door 3 blocks from the player opens within 200 ticks.
        assertTrue(tickUntil(() -> DoorBlock.m_52815_(level.m_8055_(door)), 200));
        level.m_46597_(door, Blocks.f_50154_.m_49966_());
        // After the door is reset it must stay shut, since markSeen gates door_open.
        assertFalse(tickUntil(() -> DoorBlock.m_52815_(level.m_8055_(door)), 200));
    }

    @Test
    void heyToddAnswersMetPlayers() {
        setMet(player);
        setKilledDay(player, 0); // no casual encounter
        // Upper case and punctuation still match after lowercasing.
        post(new ServerChatEvent(player, "HEY TODD!"));
        // The 100-tick delay, plus travel and the greeting, fit within 200 ticks.
        assertTrue(tickUntil(() -> heard("You called"), 200));
    }

    @Test
    void commands() throws Exception {
        run("todd debug", 2);
        run("toddnpc todd", 2);
        // Within 20 ticks the debug line reports the spawned Todd in STALK with the player as its
        // mark.
        assertTrue(tickUntil(() -> heard("Todd STALK mark=" + player.m_20148_()), 20));
        run("todd wipe", 2);
        ToddMemory.shutdown();
        // After ToddMemory.shutdown the log command fails with 0.
        assertEquals(0, run("todd log", 2));
        // Permission 1 fails the requires check, so the dispatcher throws.
        assertThrows(Exception.class, () -> run("todd log", 1));
    }

    LostTravelerEntity traveler() { return level.m_45976_(LostTravelerEntity.class, player.m_20191_().m_82400_(99)).get(0); }

    @Test
    void trapsShoutAndWaitToBeFound() throws Exception {
        run("toddnpc traveler lava_island", 2);
        // (2,-1,1) from the traveler's block lies on the outer ring, so it holds f_49991_.
        assertSame(Blocks.f_49991_, level.m_8055_(traveler().m_20183_().m_7918_(2, -1, 1)).m_60734_());
        // Without force, the existing traveler blocks a second trap.
        assertNull(ToddRescueTrap.spawnTrap(level, player, LostTravelerEntity.Trap.MOBS, false));
        assertTrue(tickUntil(() -> heard("sound minecraft:entity.villager.no"), 300));
    }

    @Test
    void foundTrapTalksSpringsAndFlees() throws Exception {
        run("toddnpc traveler mobs", 2);
        LostTravelerEntity t = traveler();
        player.m_6034_(t.m_20185_() + 2, 64, t.m_20189_());
        assertTrue(tickUntil(() -> near() != null, 1));
        // Six interactions run the traveler's dialogue through to springing the trap.
        for (int i = 0; i < 6; i++) t.m_6096_(player, null);
        // Springing sets suspicion to 100 and puts the nearby Todd in HUNT.
        assertTrue(heard("they're all around me") && near().getToddState() == HUNT && getSuspicion(player) == 100);
        assertTrue(tickUntil(t::m_213877_, 600));
    }

    @Test
    void travelerSurvivesSaveAndLoad() {
        LostTravelerEntity t = ToddRescueTrap.spawnTrap(level, player, LostTravelerEntity.Trap.IRON_DOORS, true);
        t.setTravelerName("Greta");
        t.m_6096_(player, null);
        t.setFreed(true);
        // One decrement from a starting 600 gives the saved 599.
        t.decFreedFleeTicks();
        var tag = new net.minecraft.nbt.CompoundTag();
        t.m_7380_(tag);
        t = ToddRegistry.LOST_TRAVELER.get().m_20615_(level);
        t.m_7378_(tag);
        // Name, trap, freed flag and flee countdown all round-trip through m_7380_ and m_7378_.
        assertEquals("Greta IRON_DOORS true 599", t.getTravelerName() + " " + t.getTrap() + " " + t.isFreed() + " " + t.getFreedFleeTicks());
        t.setFreed(false);
        t.m_6096_(player, null);
        assertTrue(heard("There was a man"));
    }
}
