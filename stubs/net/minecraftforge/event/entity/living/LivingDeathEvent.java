// Forge stub.
package net.minecraftforge.event.entity.living;

/**
 * Cannot be canceled here; Forge's can.
 */
public record LivingDeathEvent(net.minecraft.world.entity.LivingEntity getEntity, net.minecraft.world.damagesource.DamageSource getSource) implements net.minecraftforge.eventbus.api.Event {}
