// Forge stand-in.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    final net.minecraft.resources.ResourceLocation id;
    T value;
    RegistryObject(net.minecraft.resources.ResourceLocation id) { this.id = id; }
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
