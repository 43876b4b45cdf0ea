// Minecraft stand-in.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public class Holder<T> {
    private final T value;
    private final ResourceKey<T> key;
    public Holder(T value, ResourceKey<T> key) { this.value = value; this.key = key; }
    public T m_203334_() { return value; }
    public Optional<ResourceKey<T>> m_203543_() { return Optional.ofNullable(key); }
}
