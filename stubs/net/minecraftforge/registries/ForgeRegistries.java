// Forge stub.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;

public class ForgeRegistries {
    public static final ResourceKey<Registry<net.minecraft.world.effect.MobEffect>> MOB_EFFECTS = Registries.key("mob_effect");
    public static final ResourceKey<Registry<net.minecraft.world.item.Item>> ITEMS = Registries.key("item");
    public static final ResourceKey<Registry<net.minecraft.sounds.SoundEvent>> SOUND_EVENTS = Registries.f_256840_;
    public static final ResourceKey<Registry<net.minecraft.world.entity.EntityType<?>>> ENTITY_TYPES = Registries.key("entity_type");
}
