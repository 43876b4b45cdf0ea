// Minecraft stub.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_12507_ = new SoundEvent(new net.minecraft.resources.ResourceLocation("minecraft", "entity.villager.no"));
}
