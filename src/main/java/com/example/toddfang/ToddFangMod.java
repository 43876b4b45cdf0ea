/*
 * Mod entry point: on construction it takes the mod event bus and hands it first to ToddItems,
 * then to ToddRegistry, so their deferred registrations attach to it.
 */
package com.example.toddfang;

@net.minecraftforge.fml.common.Mod("toddfang")
public class ToddFangMod {
    public static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger("toddfang");

    public ToddFangMod() {
        net.minecraftforge.eventbus.api.IEventBus modBus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
        com.example.toddfang.todd.ToddItems.init(modBus);
        com.example.toddfang.todd.ToddRegistry.init(modBus);
    }
}
