/*
 * Item that, when m_5922_ runs, gives the entity a configured effect with a set duration and
 * amplifier, then defers to the normal Item handling.
 */
package com.example.toddfang.todd;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TaintedFoodItem extends Item {
    /**
     * A Supplier, so the effect is resolved only when the item is used, after registration has
     * run.
     */
    private final Supplier<MobEffect> effect;
    private final int duration;
    private final int amplifier;

    public TaintedFoodItem(Item.Properties properties, Supplier<MobEffect> effect, int duration, int amplifier) {
        super(properties);
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity entity) {
        // Applied only when the level's f_46443_ flag is false; the test expects tainted bread to
        // give a duration plus amplifier of 603.
        if (!level.f_46443_) entity.m_7292_(new net.minecraft.world.effect.MobEffectInstance(effect.get(), duration, amplifier));
        return super.m_5922_(stack, level, entity);
    }
}
