package com.example.toddfang.todd;

import static com.example.toddfang.todd.ToddFangEntity.State.*;
import static com.example.toddfang.todd.ToddItems.*;
import static com.example.toddfang.todd.ToddPlayerData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.api.Event;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Each job run as the stand-in host joins the mod: a server, the mod loaded, one player at 0 64 0. */
class ToddFangTest {
    @TempDir
    Path dir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;
    CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    @BeforeEach
    void start() throws Exception {
        server = new MinecraftServer(dir);
        standin.Host.load();
        post(new RegisterCommandsEvent(commands));
        post(new ServerStartedEvent(server));
        level = server.m_129783_();
        player = join(0);
    }

    @AfterEach
    void stop() { post(new ServerStoppingEvent(server)); }

    ServerPlayer join(int x) {
        ServerPlayer p = new ServerPlayer(level, "P" + x);
        p.m_6034_(x + 0.5, 64, 0.5);
        server.m_6846_().placeNewPlayer(p);
        return p;
    }

    static void post(Event e) { net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(e); }

    int run(String line) throws Exception { return commands.execute(line, new CommandSourceStack(player, 2)); }

    boolean tickUntil(BooleanSupplier done, int max) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) server.tick();
        return done.getAsBoolean();
    }

    void tick(int n) { tickUntil(() -> false, n); }

    List<ToddFangEntity> todds() { return level.m_45976_(ToddFangEntity.class, player.m_20191_().m_82400_(99)); }

    ToddFangEntity todd() { return ToddAmbushManager.spawnTodd(level, player, 6, 10); }

    boolean heard(String text) { return player.sent.stream().anyMatch(s -> s.contains(text)); }

    String log() { return ToddMemory.get(server).dumpLog(); }

    @Test
    void loadingRegistersContent() {
        assertEquals(16, DOG_COLLAR.get().m_41459_());
        assertEquals(List.of(DOG_COLLAR.get(), TAINTED_BREAD.get(), TAINTED_BEEF.get(), TAINTED_APPLE.get()), TAB.get().getDisplayItems());
        assertEquals("toddfang:todd.axeguy", AXE_GUY.get().m_11660_().toString());
        assertEquals(60, BLEED.get() == null ? 0 : ToddRegistry.TODD_FANG.get().m_20615_(level).m_21223_() + ToddRegistry.LOST_TRAVELER.get().m_20615_(level).m_21223_());
    }

    @Test
    void taintedFoodGivesItsEffect() {
        TAINTED_BREAD.get().m_5922_(null, level, player);
        TAINTED_BEEF.get().m_5922_(null, level, player);
        MobEffectInstance poison = player.m_21124_(MobEffects.f_19614_);
        assertEquals("600 3 160", poison.m_19557_() + " " + poison.m_19564_() + " " + player.m_21124_(MobEffects.f_19615_).m_19557_());
    }

    @Test
    void bleedCancelsSmallHeals() {
        player.m_21153_(10);
        player.m_5634_(1.5f);
        player.m_7292_(new MobEffectInstance(BLEED.get(), 99, 0));
        player.m_5634_(1.5f);
        player.m_5634_(2);
        assertEquals(13.5f, player.m_21223_());
    }

    @Test
    void memorySurvivesRestart() throws Exception {
        ToddMemory mem = ToddMemory.get(server);
        assertEquals(-1, mem.getDeathDay());
        mem.markSeen("door_open");
        mem.setDeathDay(4);
        stop();
        start();
        mem = ToddMemory.get(server);
        assertTrue(mem.getDeathDay() == 4 && mem.wasSeen("door_open") && log().isEmpty());
    }

    @Test
    void casualEncounterGreetsAndLeaves() {
        Runnable none = () -> {
            for (int i = 0; i < 3000; i++) ToddEncounter.tryEncounter(level, player);
            assertTrue(todds().isEmpty());
        };
        none.run();
        setMet(player);
        setKilledDay(player, 0);
        none.run();
        setKilledDay(player, -20);
        assertTrue(tickUntil(() -> !todds().isEmpty(), 400_000));
        assertEquals(16, todds().get(0).m_20270_(player), 6.8);
        assertTrue(tickUntil(() -> heard("Well hello"), 200) && tickUntil(() -> todds().isEmpty(), 220));
        none.run();
    }

    @Test
    void advancementRaisesSuspicion() {
        setMet(player);
        Event earned = new net.minecraftforge.event.entity.player.AdvancementEvent.AdvancementEarnEvent(player,
                new net.minecraft.advancements.Advancement(new net.minecraft.advancements.DisplayInfo(net.minecraft.network.chat.Component.m_237113_("Ace"), true)));
        post(earned);
        assertEquals(60, getSuspicion(player), 20);
        setSuspicion(player, 630);
        ToddFangEntity todd = todd();
        post(earned);
        assertEquals(1300, todd.getSuspicion() + getSuspicion(player));
        assertTrue(log().contains("suspicion+20:advancement:Ace\nadvancement_suspicion+20"));
    }

    @Test
    void playerDeathCalmsTodd() {
        ToddFangEntity todd = todd();
        todd.beginHunt(player, "test");
        ToddExecution.pin(player, todd);
        post(new ServerChatEvent(player, "hey todd"));
        player.getPersistentData().m_128379_("RBD_Checkpoint", true);
        player.m_6074_();
        assertTrue(todd.m_5448_() == null && todd.getToddState() == STALK);
        todd.m_146870_();
        player.m_21153_(20);
        tick(150);
        assertTrue(player.m_6084_() && todds().isEmpty() && !heard("<Todd>"));
    }

    @Test
    void stealthApproachHuntsAndExecutes() {
        ToddFangEntity todd = todd();
        todd.beginStealthApproach();
        assertTrue(todd.m_20145_() && tickUntil(() -> todd.m_5448_() == player, 40));
        assertTrue(tickUntil(() -> player.m_21023_(MobEffects.f_19597_), 20) && tickUntil(() -> !player.m_6084_(), 61));
        assertTrue(heard("Run along") && heard("Hold still"));
        player.m_21153_(20);
        todd().beginHunt(player, "again");
        tick(60);
        assertFalse(player.m_21023_(MobEffects.f_19597_));
    }

    @Test
    void deepAmbushAndFrequentHunt() {
        setMet(player);
        setKilledDay(player, 0);
        player.m_6034_(0.5, -9, 0.5);
        for (int i = 0; i < 5202; i++) level.m_46597_(new BlockPos(i % 51 - 25, i / 2601 - 9, i / 51 % 51 - 25), Blocks.f_50016_.m_49966_());
        assertTrue(tickUntil(() -> !todds().isEmpty(), 400_000));
        assertEquals(AMBUSH, todds().get(0).getToddState());
        todds().get(0).m_146870_();
        setSuspicion(player, 300);
        for (int i = 0; i < 3000 && todds().isEmpty(); i++) ToddAmbushManager.tryFrequentHunt(level, player);
        assertEquals(HUNT, todds().get(0).getToddState());
    }

    @Test
    void killedToddReturnsBandaged() {
        todd().m_6469_(new net.minecraft.world.damagesource.DamageSource(player), 99);
        assertEquals(0, getKilledDay(player) + ToddMemory.get(server).getDeathDay());
        assertTrue(tickUntil(() -> heard("All patched up"), 73_000));
    }

    @Test
    void linesComeFortyTicksApart() {
        ToddDialogue.bark(null, player, "hunt.begin");
        ToddDialogue.bark(null, player, "hunt.caught");
        tick(40);
        assertEquals(1, player.sent.size());
        tick(1);
        assertEquals("§7<Todd> §fThere you are! Hold still now.", player.sent.get(1));
    }

    void place(int n) {
        for (int i = 0; i < n; i++) post(new net.minecraftforge.event.level.BlockEvent.EntityPlaceEvent(player, level, new BlockPos(i % 5, 64, i / 5)));
    }

    @Test
    void brokenBlocksAreForgotten() {
        place(2);
        post(new net.minecraftforge.event.level.BlockEvent.BreakEvent(level, new BlockPos(1, 64, 0)));
        assertEquals(1, ToddPlacedBlocks.countNear(new BlockPos(0, 64, 0), 3));
    }

    @Test
    void campVisitIsTheFirstMeeting() {
        place(20);
        assertTrue(tickUntil(() -> { level.m_8615_(14000); return !todds().isEmpty(); }, 100_000));
        assertTrue(tickUntil(() -> heard("Cosy camp!"), 200));
        todds().get(0).m_146870_();
        for (int i = 0; i < 2000; i++) ToddCampVisit.tryVisit(level, player);
        assertTrue(todds().isEmpty() && isMet(player));
    }

    @Test
    void stalkerTakesItsOpportunity() {
        setMet(player);
        setSuspicion(player, 85);
        tick(10);
        ToddFangEntity todd = todds().get(0);
        player.m_5802_(null);
        tick(10);
        assertTrue(todd.getToddState() == AMBUSH && todd.m_20145_());
        todd.m_146870_();
        tick(100);
        assertTrue(todds().isEmpty());
    }

    @Test
    void presenceLeavesATorch() {
        setMet(player);
        assertTrue(tickUntil(() -> log().contains("trace"), 100_000));
        int torches = 0;
        for (int i = 0; i < 33 * 33; i++) if (level.m_8055_(new BlockPos(i % 33 - 16, 64, i / 33 - 16)).m_60734_() == Blocks.f_50081_) torches++;
        assertEquals(1, torches);
    }

    @Test
    void paranoiaPeeksAndOpensADoorOnce() {
        ToddFangEntity todd = todd();
        assertTrue(tickUntil(() -> log().contains("peek"), 100_000) && tickUntil(todd::m_213877_, 60));
        BlockPos door = new BlockPos(3, 64, 0);
        Blocks.f_50154_.m_6402_(level, door, Blocks.f_50154_.m_49966_(), null, null);
        ((DoorBlock) Blocks.f_50154_).m_153165_(null, level, Blocks.f_50154_.m_49966_(), door, false);
        ToddFangEntity unmarked = ToddRegistry.TODD_FANG.get().m_20615_(level);
        unmarked.m_6034_(9, 64, 9);
        level.m_7967_(unmarked);
        player.m_5802_(door);
        tick(200);
        assertTrue(DoorBlock.m_52815_(level.m_8055_(door)));
        ((DoorBlock) Blocks.f_50154_).m_153165_(null, level, level.m_8055_(door), door, false);
        tick(200);
        assertFalse(DoorBlock.m_52815_(level.m_8055_(door)));
    }

    @Test
    void heyToddAnswersMetPlayers() {
        post(new ServerChatEvent(join(50), "hey todd"));
        setMet(player);
        setKilledDay(player, 0);
        post(new ServerChatEvent(player, "HEY TODD!"));
        tick(99);
        assertTrue(todds().isEmpty() && tickUntil(() -> heard("You called"), 99));
    }

    @Test
    void debugShowsTheToddOfToddnpc() throws Exception {
        run("todd debug");
        tick(20);
        run("toddnpc todd");
        tick(20);
        assertTrue(heard("No Todd within 128") && heard("[action bar] Todd STALK mark=" + player.m_20148_()));
    }

    @Test
    void logAndWipeNeedTheMemory() throws Exception {
        todd().beginHunt(player, "test");
        run("todd log");
        run("todd wipe");
        assertTrue(heard("hunt_test") && log().isEmpty());
        ToddMemory.shutdown();
        assertEquals(0, run("todd log"));
        assertThrows(Exception.class, () -> commands.execute("todd log", new CommandSourceStack(player, 1)));
    }

    LostTravelerEntity traveler() { return level.m_45976_(LostTravelerEntity.class, player.m_20191_().m_82400_(99)).get(0); }

    @Test
    void travelerCommandsSetEachTrap() throws Exception {
        run("toddnpc traveler mobs");
        assertEquals(3, level.m_45976_(net.minecraft.world.entity.monster.Zombie.class, traveler().m_20191_().m_82400_(3)).size());
        assertNull(ToddRescueTrap.spawnTrap(level, player, LostTravelerEntity.Trap.GENERIC, false));
        run("toddnpc traveler iron_doors");
        BlockPos at = ToddRescueTrap.spawnTrap(level, player, LostTravelerEntity.Trap.LAVA_ISLAND, true).m_20183_();
        assertSame(Blocks.f_49991_, level.m_8055_(at.m_7918_(2, -1, -1)).m_60734_());
    }

    @Test
    void shoutsReachPlayersWithinFifty() throws Exception {
        ServerPlayer far = join(200);
        run("toddnpc traveler generic");
        tick(300);
        assertTrue(heard("<" + traveler().getTravelerName() + "> ") && heard("sound minecraft:entity.villager.no") && far.sent.isEmpty());
    }

    @Test
    void foundTrapTalksSpringsAndFlees() throws Exception {
        run("toddnpc traveler mobs");
        LostTravelerEntity t = traveler();
        player.m_6034_(t.m_20185_() + 2, 64, t.m_20189_());
        tick(1);
        ToddFangEntity todd = todds().get(0);
        t.m_6096_(player, null);
        assertEquals(AMBUSH, todd.getToddState());
        for (int i = 1; i < 6; i++) t.m_6096_(player, null);
        assertTrue(heard("they're all around me") && heard("BEHIND YOU") && todd.getToddState() == HUNT && getSuspicion(player) == 100);
        tick(20);
        assertTrue(t.m_20270_(player) > 7 && tickUntil(t::m_213877_, 580));
    }

    @Test
    void travelerSurvivesSaveAndLoad() {
        LostTravelerEntity t = ToddRegistry.LOST_TRAVELER.get().m_20615_(level);
        t.setTravelerName("Greta");
        t.setSkinId(3);
        t.setTrap(LostTravelerEntity.Trap.IRON_DOORS);
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        t.m_7380_(tag);
        tag.m_128405_("Grace", 2);
        t = ToddRegistry.LOST_TRAVELER.get().m_20615_(level);
        t.m_7378_(tag);
        assertEquals("Greta 3 IRON_DOORS", t.getTravelerName() + " " + t.getSkinId() + " " + t.getTrap());
        level.m_7967_(t);
        tick(2);
        assertTrue(t.m_213877_());
    }
}
