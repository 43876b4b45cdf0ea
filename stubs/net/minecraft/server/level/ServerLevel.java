// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;

public class ServerLevel extends Level {
    private final StructureManager structures = new StructureManager();
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(server, dimension); }
    public StructureManager m_215010_() { return structures; }
    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(e -> e instanceof ServerPlayer && !e.m_213877_()).map(e -> (ServerPlayer) e).toList();
    }
}
