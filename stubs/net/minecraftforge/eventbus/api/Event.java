// Forge stub.
package net.minecraftforge.eventbus.api;

public interface Event {
    /**
     * Always false here, unlike the game's events, whose canceled flag can be set.
     */
    default boolean isCanceled() { return false; }
}
