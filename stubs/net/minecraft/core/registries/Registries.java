// Minecraft stub.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class Registries {
    public static final ResourceKey<Registry<net.minecraft.sounds.SoundEvent>> f_256840_ = key("sound_event");
    public static final ResourceKey<Registry<net.minecraft.world.item.CreativeModeTab>> f_279569_ = key("creative_mode_tab");
    public static final ResourceKey<Registry<net.minecraft.world.level.levelgen.structure.Structure>> f_256944_ = key("worldgen/structure");
    /**
     * Parent is null here; Minecraft uses minecraft:root for registry keys.
     */
    public static <T> ResourceKey<Registry<T>> key(String name) { return new ResourceKey<>(null, new ResourceLocation("minecraft", name)); }
}
