// Minecraft stub.
package net.minecraft.core;

public class RegistryAccess {
    public <T> Registry<T> m_175515_(net.minecraft.resources.ResourceKey<? extends Registry<T>> key) { return Registry.of(key); }
}
