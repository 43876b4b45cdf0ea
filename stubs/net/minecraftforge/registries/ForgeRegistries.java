// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

/** Registry keys; the stand-in's DeferredRegister takes keys alone. */
public class ForgeRegistries {
    public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = Registries.key("mob_effect");
    public static final ResourceKey<Registry<Item>> ITEMS = Registries.key("item");
    public static final ResourceKey<Registry<net.minecraft.sounds.SoundEvent>> SOUND_EVENTS = Registries.f_256840_;
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = Registries.key("entity_type");
}
