// Minecraft stub.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(T m_203334_, ResourceKey<T> key) {
    public java.util.Optional<ResourceKey<T>> m_203543_() { return java.util.Optional.ofNullable(key); }
}
