package com.example.toddfang.todd;

import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** A server started as the stand-in host starts it, with the mod loaded and one player at 0 64 0. */
abstract class ModTest {
    @TempDir
    Path dir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;
    final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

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

    ServerPlayer join(double x) {
        ServerPlayer p = new ServerPlayer(level, "P" + x);
        p.m_6034_(x + 0.5, 64, 0.5);
        server.m_6846_().placeNewPlayer(p);
        return p;
    }

    static boolean post(Event e) { return MinecraftForge.EVENT_BUS.post(e); }

    int run(String line) throws Exception { return commands.execute(line, new CommandSourceStack(player, 2)); }

    boolean tickUntil(BooleanSupplier done, int max) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) server.tick();
        return done.getAsBoolean();
    }

    void tick(int n) { tickUntil(() -> false, n); }

    List<ToddFangEntity> todds() { return level.m_45976_(ToddFangEntity.class, player.m_20191_().m_82400_(200)); }

    ToddFangEntity todd() { return ToddAmbushManager.spawnTodd(level, player, 6, 10); }

    boolean heard(String text) { return player.sent.stream().anyMatch(s -> s.contains(text)); }

    String log() { return ToddMemory.get(server).dumpLog(); }
}
