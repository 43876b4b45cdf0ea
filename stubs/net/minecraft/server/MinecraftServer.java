// Minecraft stub.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;

public class MinecraftServer {
    private final Path dir;
    private final PlayerList players = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this, Level.f_46428_), nether = new ServerLevel(this, Level.f_46429_);
    public MinecraftServer(Path dir) { this.dir = dir; net.minecraftforge.server.ServerLifecycleHooks.handleServerAboutToStart(this); }
    public Path m_129843_(net.minecraft.world.level.storage.LevelResource r) { return dir.resolve(r.id()); }
    public PlayerList m_6846_() { return players; }
    public ServerLevel m_129783_() { return overworld; }
    /**
     * A tick only posts the start and end events around ticking two levels; no End dimension
     * exists here.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new ServerTickEvent(Phase.START));
        overworld.tick();
        nether.tick();
        MinecraftForge.EVENT_BUS.post(new ServerTickEvent(Phase.END));
    }
}
