// Minecraft stub.
package net.minecraft.server.level;

import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    private final StructureManager structures = new StructureManager();
    public ServerLevel(net.minecraft.server.MinecraftServer server, net.minecraft.resources.ResourceKey<Level> dimension) { super(server, dimension); }
    public StructureManager m_215010_() { return structures; }
    public java.util.List<ServerPlayer> m_6907_() { return m_45976_(ServerPlayer.class, new net.minecraft.world.phys.AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7)); }
}
