// Forge stub.
package net.minecraftforge.event;

/**
 * Cannot be canceled here; Forge's can.
 */
public record ServerChatEvent(net.minecraft.server.level.ServerPlayer getPlayer, String getRawText) implements net.minecraftforge.eventbus.api.Event {}
