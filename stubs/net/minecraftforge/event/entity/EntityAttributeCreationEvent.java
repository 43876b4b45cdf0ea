// Forge stub.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class EntityAttributeCreationEvent implements net.minecraftforge.eventbus.api.Event {
    /**
     * Silently replaces an existing entry; Forge throws on a duplicate type.
     */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { AttributeSupplier.SUPPLIERS.put(type, supplier); }
}
