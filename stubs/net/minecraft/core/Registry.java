// Minecraft stand-in.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Every registry of the stand-in, found by its key. */
public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    private Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>(key));
    }
    public static <T> T m_122965_(Registry<? super T> reg, ResourceLocation id, T value) {
        reg.byId.put(id, value);
        return value;
    }
    public T m_7745_(ResourceLocation id) { return byId.get(id); }
    public Optional<ResourceKey<T>> m_7854_(T value) {
        return byId.entrySet().stream().filter(e -> e.getValue() == value).findFirst()
                .map(e -> new ResourceKey<>(key.m_135782_(), e.getKey()));
    }
    public Holder<T> m_263177_(T value) { return new Holder<>(value, m_7854_(value).orElse(null)); }
}
