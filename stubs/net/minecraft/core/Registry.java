// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    private final ResourceKey<?> key;
    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private Registry(ResourceKey<?> key) { this.key = key; }
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) ALL.computeIfAbsent(key, Registry::new); }
    public static <T> T m_122965_(Registry<? super T> reg, ResourceLocation id, T value) { reg.byId.put(id, value); return value; }
    public T m_7745_(ResourceLocation id) { return byId.get(id); }
    public Optional<ResourceKey<T>> m_7854_(T value) {
        return byId.keySet().stream().filter(id -> byId.get(id) == value).findFirst().map(id -> new ResourceKey<>(key.m_135782_(), id));
    }
    public Holder<T> m_263177_(T value) { return new Holder<>(value, m_7854_(value).orElse(null)); }
}
