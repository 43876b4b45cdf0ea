// Forge stub.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/** Typed registry keys only. */
public class ForgeRegistries {
    /**
     * These keys are null; Forge's name actual registries.
     */
    public static final ResourceKey<Registry<net.minecraft.world.effect.MobEffect>> MOB_EFFECTS = null;
    public static final ResourceKey<Registry<net.minecraft.world.item.Item>> ITEMS = null;
    public static final ResourceKey<Registry<net.minecraft.sounds.SoundEvent>> SOUND_EVENTS = null;
    public static final ResourceKey<Registry<net.minecraft.world.entity.EntityType<?>>> ENTITY_TYPES = null;
}
