// Forge stub.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new HashMap<>();
    public static <T> DeferredRegister<T> create(net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<T>> key, String modid) { return new DeferredRegister<>(); }
    /**
     * Accepts a duplicate name; Forge's register throws on one.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> ro = new RegistryObject<>();
        entries.put(ro, sup);
        return ro;
    }
    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, e -> entries.forEach((ro, sup) -> ((RegistryObject<T>) ro).value = sup.get()));
    }
}
