package com.example.toddfang.todd;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class LoadTest extends ModTest {

    static ResourceLocation id(String path) { return new ResourceLocation("toddfang", path); }

    @Test
    void loadingRegistersEverything() {
        assertSame(ToddItems.BLEED.get(), Registry.of(ForgeRegistries.MOB_EFFECTS).m_7745_(id("bleed")));
        assertSame(ToddItems.AXE_GUY.get(), BuiltInRegistries.f_256894_.m_7745_(id("todd.axeguy")));
        for (String item : List.of("dog_collar", "tainted_bread", "tainted_beef", "tainted_apple")) {
            assertNotNull(Registry.of(ForgeRegistries.ITEMS).m_7745_(id(item)), item);
        }
        assertEquals(16, ToddItems.DOG_COLLAR.get().m_41459_());
        assertEquals(List.of(ToddItems.DOG_COLLAR.get(), ToddItems.TAINTED_BREAD.get(), ToddItems.TAINTED_BEEF.get(),
                ToddItems.TAINTED_APPLE.get()), ToddItems.TAB.get().getDisplayItems().stream().map(ItemStack::m_41720_).toList());
        assertSame(ToddRegistry.TODD_FANG.get(), Registry.of(ForgeRegistries.ENTITY_TYPES).m_7745_(id("todd_fang")));
        assertEquals(40, ToddRegistry.TODD_FANG.get().m_20615_(level).m_21223_());
        assertEquals(20, ToddRegistry.LOST_TRAVELER.get().m_20615_(level).m_21223_());
    }

    @Test
    void taintedFoodGivesItsEffect() {
        eat(ToddItems.TAINTED_BREAD, MobEffects.f_19614_, 600, 3);
        eat(ToddItems.TAINTED_BEEF, MobEffects.f_19615_, 160, 0);
        eat(ToddItems.TAINTED_APPLE, MobEffects.f_19604_, 280, 0);
    }

    void eat(RegistryObject<Item> food, MobEffect effect, int duration, int amplifier) {
        food.get().m_5922_(new ItemStack(food.get()), level, player);
        MobEffectInstance got = player.m_21124_(effect);
        assertEquals(duration, got.m_19557_());
        assertEquals(amplifier, got.m_19564_());
    }

    @Test
    void bleedCancelsSmallHeals() {
        player.m_21153_(10);
        player.m_5634_(1.5f);
        assertEquals(11.5f, player.m_21223_());
        player.m_7292_(new MobEffectInstance(ToddItems.BLEED.get(), 100, 0));
        player.m_5634_(1.5f);
        assertEquals(11.5f, player.m_21223_());
        player.m_5634_(2f);
        assertEquals(13.5f, player.m_21223_());
    }

    @Test
    void memorySurvivesRestart() throws Exception {
        ToddMemory mem = ToddMemory.get(server);
        assertEquals(-1, mem.getDeathDay());
        mem.markSeen("door_open");
        mem.setDeathDay(4);
        mem.logEvent("peek");
        stop();
        start();
        mem = ToddMemory.get(server);
        assertEquals(4, mem.getDeathDay());
        assertTrue(mem.wasSeen("door_open"));
        assertEquals("", mem.dumpLog());
    }
}
