// Minecraft stub.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect(null, 0), f_19604_ = new MobEffect(null, 0), f_19614_ = new MobEffect(null, 0), f_19615_ = new MobEffect(null, 0);
}
