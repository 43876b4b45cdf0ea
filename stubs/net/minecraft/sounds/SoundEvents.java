// Minecraft stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_12507_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.villager.no"));
}
