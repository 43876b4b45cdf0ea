// Minecraft stub.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;
    protected Mob(EntityType<? extends Mob> type, net.minecraft.world.level.Level level) { super(type, level); m_8099_(); }
    public static AttributeSupplier.Builder m_21552_() { return m_21183_(); }
    protected void m_8099_() {}
    public PathNavigation m_21573_() { return navigation; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    /**
     * Does nothing here, unlike Minecraft, which marks the mob as never despawning.
     */
    public void m_21530_() {}
    public boolean m_6785_(double distance) { return true; }
    public Object m_6518_(net.minecraft.server.level.ServerLevel level, Object difficulty, MobSpawnType reason, Object data, net.minecraft.nbt.CompoundTag tag) { return data; }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return m_6071_(player, hand); }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    /**
     * Only goals and navigation run each tick, with no movement or physics as in Minecraft.
     */
    public void m_8119_() {
        f_21345_.tick();
        navigation.tick();
    }
}
