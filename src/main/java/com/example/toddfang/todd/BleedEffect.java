/*
 * A harmful MobEffect with a fixed colour and no behaviour of its own.
 */
package com.example.toddfang.todd;

public class BleedEffect extends net.minecraft.world.effect.MobEffect {
    public BleedEffect() {
        super(net.minecraft.world.effect.MobEffectCategory.HARMFUL, 0x8B0000);
    }
}
