// Minecraft stub.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;
    private boolean sleeping;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier.m_22297_(type).values().forEach((a, v) -> attributes.put(a, new AttributeInstance(v)));
        health = m_21233_();
    }
    public static AttributeSupplier.Builder m_21183_() { return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.7); }
    public AttributeInstance m_21051_(Attribute a) { return attributes.get(a); }
    public double m_21133_(Attribute a) { return attributes.get(a).m_22135_(); }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float v) { health = Math.max(0, Math.min(v, m_21233_())); }
    public boolean m_21224_() { return health <= 0; }
    public boolean m_6084_() { return super.m_6084_() && health > 0; }
    /**
     * Uses the original amount even if a listener changes it, and heals dead entities too, unlike
     * Minecraft.
     */
    public void m_5634_(float amount) { if (!MinecraftForge.EVENT_BUS.post(new LivingHealEvent(this, amount))) m_21153_(health + amount); }
    /**
     * Damage is applied directly, without the armor, invulnerability time or attack and hurt
     * events Minecraft adds.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_21224_()) return false;
        m_21153_(health - amount);
        if (m_21224_() && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) m_6667_(source);
        return true;
    }
    public void m_6074_() { m_6469_(new DamageSource(null), Float.MAX_VALUE); }
    /**
     * Non-players are removed at once, whereas Minecraft removes them after a death animation.
     */
    public void m_6667_(DamageSource source) { if (!(this instanceof net.minecraft.world.entity.player.Player)) m_146870_(); }
    public boolean m_7292_(MobEffectInstance e) { return effects.put(e.m_19544_(), e) == null; }
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }
    public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
    public void m_5802_(BlockPos bed) { sleeping = true; }
    public boolean m_5803_() { return sleeping; }
    public boolean m_142582_(Entity e) {
        for (double t = 0; t < 1; t += 0.5 / Math.max(1, m_20270_(e)))
            if (!m_9236_().m_46859_(BlockPos.m_274561_(m_20185_() + (e.m_20185_() - m_20185_()) * t, m_20186_() + 1.5 + (e.m_20186_() - m_20186_()) * t, m_20189_() + (e.m_20189_() - m_20189_()) * t))) return false;
        return true;
    }
}
