// Minecraft stub.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;

public record AttributeSupplier(Map<Attribute, Double> values) {
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.f_20501_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.23).m_22265_(),
            EntityType.f_20532_, LivingEntity.m_21183_().m_22268_(Attributes.f_22279_, 0.1).m_22265_()));
    public static AttributeSupplier m_22297_(EntityType<?> type) {
        if (!SUPPLIERS.containsKey(type)) throw new IllegalStateException("No attributes registered for " + type.id());
        return SUPPLIERS.get(type);
    }
    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();
        public Builder m_22268_(Attribute a, double v) { values.put(a, v); return this; }
        /**
         * Shares the builder's map, so later puts change this supplier, whereas the game builds an
         * immutable copy.
         */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
