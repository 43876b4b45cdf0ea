// Minecraft stub.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final RandomSource random = new RandomSource();
    private final CompoundTag persistentData = new CompoundTag();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private double x, y, z;
    private float yRot;
    private boolean invisible, removed;
    private Component name;
    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); }
    protected void m_8097_() {}
    public void m_8119_() {}
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}
    public Level m_9236_() { return level; }
    public net.minecraft.server.MinecraftServer m_20194_() { return level.m_7654_(); }
    public UUID m_20148_() { return uuid; }
    public RandomSource m_217043_() { return random; }
    public CompoundTag getPersistentData() { return persistentData; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    /**
     * The box is always 0.6 wide and 1.8 tall, unlike Minecraft, which sizes it from the entity's
     * type.
     */
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public double m_20275_(double x, double y, double z) { return Math.pow(this.x - x, 2) + Math.pow(this.y - y, 2) + Math.pow(this.z - z, 2); }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public void m_6842_(boolean v) { invisible = v; }
    public void m_6593_(Component c) { name = c; }
    /**
     * Ignored here, unlike Minecraft, which stores whether the name shows.
     */
    public void m_20340_(boolean visible) {}
    public Component m_7755_() { return name != null ? name : Component.m_237113_(type.id()); }
    /**
     * Only sets the removed flag; the entity is not taken out of its level, as in Minecraft.
     */
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
}
