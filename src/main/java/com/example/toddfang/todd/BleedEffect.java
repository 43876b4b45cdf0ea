package com.example.toddfang.todd;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/** Sanguinamento: le cure piccole vengono annullate (vedi ToddEvents.onLivingHeal). */
public class BleedEffect extends MobEffect {
    public BleedEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B0000);
    }
}
