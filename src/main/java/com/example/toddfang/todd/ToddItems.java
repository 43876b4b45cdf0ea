/*
 * Registers the mod's content under the "toddfang" namespace: the Bleed effect, the AxeGuy sound,
 * the collar, three tainted foods and a creative tab. It uses four deferred registers, one each
 * for effects, items, sounds and tabs, and each is filled by static RegistryObject fields. Their
 * suppliers run only when Forge fires registration, so no registered object is built or looked up
 * when the class loads. The creative tab refers to the items only through get() inside lambdas,
 * which run after registration.
 */
package com.example.toddfang.todd;

/**
 * Contenuti registrati dal mod: l'effetto Bleed, il suono dell'AxeGuy, il collare,
 * i cibi avvelenati e il creative tab.
 */
public final class ToddItems {

    /**
     * Unlike the other three, this register is created from a vanilla registry key instead of a
     * ForgeRegistries entry. All four share the "toddfang" namespace, so a name such as "bleed"
     * becomes toddfang:bleed.
     */
    public static final net.minecraftforge.registries.DeferredRegister<
            net.minecraft.world.effect.MobEffect> EFFECTS =
            net.minecraftforge.registries.DeferredRegister.create(
                    net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS, "toddfang");
    public static final net.minecraftforge.registries.DeferredRegister<net.minecraft.world.item.Item> ITEMS =
            net.minecraftforge.registries.DeferredRegister.create(
                    net.minecraftforge.registries.ForgeRegistries.ITEMS, "toddfang");
    public static final net.minecraftforge.registries.DeferredRegister<net.minecraft.sounds.SoundEvent> SOUNDS =
            net.minecraftforge.registries.DeferredRegister.create(
                    net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS, "toddfang");
    public static final net.minecraftforge.registries.DeferredRegister<
            net.minecraft.world.item.CreativeModeTab> TABS =
            net.minecraftforge.registries.DeferredRegister.create(
                    net.minecraft.core.registries.Registries.f_279569_, "toddfang");

    /** Suono dell'AxeGuy ("todd.axeguy"). */
    public static final net.minecraftforge.registries.RegistryObject<net.minecraft.sounds.SoundEvent> AXE_GUY =
            SOUNDS.register("todd.axeguy",
                    () -> net.minecraft.sounds.SoundEvent.m_262824_(
                            new net.minecraft.resources.ResourceLocation("toddfang", "todd.axeguy")));

    /** Effetto sanguinamento. */
    public static final net.minecraftforge.registries.RegistryObject<net.minecraft.world.effect.MobEffect> BLEED =
            EFFECTS.register("bleed", BleedEffect::new);

    /** Collare, impilabile fino a 16. */
    public static final net.minecraftforge.registries.RegistryObject<net.minecraft.world.item.Item> DOG_COLLAR =
            ITEMS.register("dog_collar",
                    () -> new DogCollarItem(new net.minecraft.world.item.Item.Properties().m_41487_(16)));

    /**
     * These are plain FoodProperties built at class load. They need no registration, so the item
     * suppliers below can use them directly.
     */
    private static final net.minecraft.world.food.FoodProperties BREAD_FOOD =
            new net.minecraft.world.food.FoodProperties.Builder().m_38760_(5).m_38758_(0.6f).m_38767_();
    /**
     * Same pattern as bread and apple, with one extra builder call before the build call.
     */
    private static final net.minecraft.world.food.FoodProperties BEEF_FOOD =
            new net.minecraft.world.food.FoodProperties.Builder().m_38760_(8).m_38758_(0.8f).m_38757_().m_38767_();
    /**
     * The apple gets the smallest pair of values of the three foods: 4 and 0.3, against 5 and 0.6
     * for bread and 8 and 0.8 for beef.
     */
    private static final net.minecraft.world.food.FoodProperties APPLE_FOOD =
            new net.minecraft.world.food.FoodProperties.Builder().m_38760_(4).m_38758_(0.3f).m_38767_();

    /** Pane avvelenato. */
    public static final net.minecraftforge.registries.RegistryObject<net.minecraft.world.item.Item> TAINTED_BREAD =
            ITEMS.register("tainted_bread",
                    () -> new TaintedFoodItem(new net.minecraft.world.item.Item.Properties().m_41489_(BREAD_FOOD),
                            () -> net.minecraft.world.effect.MobEffects.f_19614_, 600, 3));
    /** Bistecca marcia. */
    public static final net.minecraftforge.registries.RegistryObject<net.minecraft.world.item.Item> TAINTED_BEEF =
            ITEMS.register("tainted_beef",
                    () -> new TaintedFoodItem(new net.minecraft.world.item.Item.Properties().m_41489_(BEEF_FOOD),
                            () -> net.minecraft.world.effect.MobEffects.f_19615_, 160, 0));
    /** Mela avvelenata. */
    public static final net.minecraftforge.registries.RegistryObject<net.minecraft.world.item.Item> TAINTED_APPLE =
            ITEMS.register("tainted_apple",
                    () -> new TaintedFoodItem(new net.minecraft.world.item.Item.Properties().m_41489_(APPLE_FOOD),
                            () -> net.minecraft.world.effect.MobEffects.f_19604_, 280, 0));

    /** Creative tab con il collare e i tre cibi avvelenati. */
    public static final net.minecraftforge.registries.RegistryObject<net.minecraft.world.item.CreativeModeTab> TAB =
            TABS.register("todd_fang", () -> net.minecraft.world.item.CreativeModeTab.builder()
                    .m_257941_(net.minecraft.network.chat.Component.m_237113_("Todd Fang"))
                    .m_257737_(() -> new net.minecraft.world.item.ItemStack(DOG_COLLAR.get()))
                    .m_257501_((params, output) -> {
                        // This lambda runs only when the tab contents are generated, after
                        // registration, so each get() resolves. The order of these four calls is
                        // the order the items appear in the tab.
                        output.m_246326_(DOG_COLLAR.get());
                        output.m_246326_(TAINTED_BREAD.get());
                        output.m_246326_(TAINTED_BEEF.get());
                        output.m_246326_(TAINTED_APPLE.get());
                    })
                    .m_257652_());

    /**
     * Call this once with the mod event bus during mod construction. If a register is left out,
     * its RegistryObjects are never filled and get() on them throws.
     */
    public static void init(net.minecraftforge.eventbus.api.IEventBus modBus) {
        EFFECTS.register(modBus);
        ITEMS.register(modBus);
        SOUNDS.register(modBus);
        TABS.register(modBus);
    }

    /**
     * A holder of static members only; it is never instantiated.
     */
    private ToddItems() {}
}
