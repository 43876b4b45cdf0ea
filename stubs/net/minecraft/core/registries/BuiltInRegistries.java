// Minecraft stub.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;

public final class BuiltInRegistries {
    /**
     * Empty here, unlike the game's registry, which holds the built-in sounds.
     */
    public static final Registry<net.minecraft.sounds.SoundEvent> f_256894_ = Registry.of(Registries.f_256840_);
}
