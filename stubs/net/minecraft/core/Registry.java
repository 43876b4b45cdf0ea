// Minecraft stub.
package net.minecraft.core;

import net.minecraft.resources.*;

public class Registry<T> extends java.util.HashMap<T, ResourceKey<T>> {
    private static final java.util.Map<Object, Registry<?>> ALL = new java.util.HashMap<>();
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>()); }
    /**
     * Registries here start empty, unlike the game's, which already hold their built-in entries.
     */
    public java.util.Optional<ResourceKey<T>> m_7854_(T value) { return java.util.Optional.ofNullable(get(value)); }
    public Holder<T> m_263177_(T value) { return new Holder<>(value, get(value)); }
}
