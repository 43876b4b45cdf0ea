// Minecraft stub.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(null, null), f_46429_ = new ResourceKey<>(null, null);
    public final boolean f_46443_ = false;
    public final net.minecraft.util.RandomSource f_46441_ = new net.minecraft.util.RandomSource();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    public Holder<Biome> biome = new Holder<>(null, null);
    private long time, dayTime;
    protected Level(MinecraftServer server, ResourceKey<Level> dimension) { this.server = server; this.dimension = dimension; }
    public MinecraftServer m_7654_() { return server; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public RegistryAccess m_9598_() { return new RegistryAccess(); }
    public Object m_6436_(BlockPos pos) { return null; }
    public long m_46467_() { return time; }
    public void m_8615_(long t) { dayTime = t; }
    public boolean m_46462_() { return dayTime % 24000 >= 13000 && dayTime % 24000 < 23000; }
    /**
     * Unset positions give one fixed block below y 64 and air from 64 up, not chunk data as in
     * Minecraft.
     */
    public BlockState m_8055_(BlockPos p) { return blocks.getOrDefault(p.m_121878_(), (p.m_123342_() < 64 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_()); }
    public boolean m_46597_(BlockPos p, BlockState state) { blocks.put(p.m_121878_(), state); return true; }
    public boolean m_46859_(BlockPos p) { return m_8055_(p).m_60795_(); }
    /**
     * Sky light is 15 from y 64 up and 0 below, whatever lies overhead; Minecraft computes it from
     * the blocks.
     */
    public int m_45517_(LightLayer layer, BlockPos p) { return layer == LightLayer.SKY && p.m_123342_() >= 64 ? 15 : 0; }
    public Holder<Biome> m_204166_(BlockPos p) { return biome; }
    public boolean m_7967_(Entity e) { return entities.add(e); }
    public void m_7605_(Entity e, byte event) {}
    public <T extends Entity> List<T> m_45976_(Class<T> type, net.minecraft.world.phys.AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.m_213877_() && box.m_82381_(e.m_20191_())).map(type::cast).toList();
    }
    public Player m_45930_(Entity from, double distance) {
        return m_45976_(Player.class, from.m_20191_().m_82400_(3e7)).stream().filter(p -> distance < 0 || p.m_20270_(from) <= distance)
                .min(Comparator.comparingDouble(p -> p.m_20280_(from))).orElse(null);
    }
    public void tick() {
        time++;
        dayTime++;
        new ArrayList<>(entities).forEach(e -> { if (!e.m_213877_()) e.m_8119_(); });
        entities.removeIf(Entity::m_213877_);
    }
}
