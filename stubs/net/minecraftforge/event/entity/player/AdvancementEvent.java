// Forge stub.
package net.minecraftforge.event.entity.player;

public class AdvancementEvent {
    public record AdvancementEarnEvent(net.minecraft.world.entity.player.Player getEntity, net.minecraft.advancements.Advancement getAdvancement) implements net.minecraftforge.eventbus.api.Event {}
}
