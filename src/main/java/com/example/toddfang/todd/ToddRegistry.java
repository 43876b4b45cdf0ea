/*
 * Deferred registration of the todd_fang and lost_traveler entity types, plus attribute supply for
 * both on the mod bus. init must run during mod construction so that ENTITIES hooks into the bus.
 * onAttributes then resolves the RegistryObjects, which only works after registration has
 * happened.
 */
package com.example.toddfang.todd;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "toddfang", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ToddRegistry {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES, "toddfang");

    /**
     * Todd: MONSTER category, 0.6 wide by 1.95 tall.
     */
    public static final RegistryObject<EntityType<ToddFangEntity>> TODD_FANG = ENTITIES.register("todd_fang",
            () -> EntityType.Builder.m_20704_(ToddFangEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f).m_20712_("todd_fang"));
    /**
     * Traveler: CREATURE category, 0.6 wide by 1.8 tall.
     */
    public static final RegistryObject<EntityType<LostTravelerEntity>> LOST_TRAVELER = ENTITIES.register("lost_traveler",
            () -> EntityType.Builder.m_20704_(LostTravelerEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 1.8f).m_20712_("lost_traveler"));

    public static void init(net.minecraftforge.eventbus.api.IEventBus modBus) {
        ENTITIES.register(modBus);
    }

    @net.minecraftforge.eventbus.api.SubscribeEvent
    public static void onAttributes(net.minecraftforge.event.entity.EntityAttributeCreationEvent event) {
        // m_22265_ builds each attribute set from the entity's builder; each type registered above
        // gets one here.
        event.put(TODD_FANG.get(), ToddFangEntity.createAttributes().m_22265_());
        event.put(LOST_TRAVELER.get(), LostTravelerEntity.createAttributes().m_22265_());
    }
}
