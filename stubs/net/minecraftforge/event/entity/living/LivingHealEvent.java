// Forge stub.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingHealEvent implements net.minecraftforge.eventbus.api.Event {
    private final LivingEntity entity;
    private final float amount;
    private boolean canceled;
    public LivingHealEvent(LivingEntity entity, float amount) { this.entity = entity; this.amount = amount; }
    public LivingEntity getEntity() { return entity; }
    /**
     * Fixed here; Forge's event can change the amount.
     */
    public float getAmount() { return amount; }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean v) { canceled = v; }
}
