// Minecraft stub.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    /**
     * These are plain Class objects, not the game's data serializer instances.
     */
    public static final Class<Integer> f_135028_ = Integer.class;
    public static final Class<String> f_135030_ = String.class;
}
