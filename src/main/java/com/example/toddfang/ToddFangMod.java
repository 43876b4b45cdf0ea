package com.example.toddfang;

import com.example.toddfang.todd.ToddItems;
import com.example.toddfang.todd.ToddRegistry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Avvio del mod: aggancia i registri al bus del mod. */
@Mod("toddfang")
public class ToddFangMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("toddfang");

    public ToddFangMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ToddItems.init(modBus);
        ToddRegistry.init(modBus);
    }
}
