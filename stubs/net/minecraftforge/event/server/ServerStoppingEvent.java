// Forge stub.
package net.minecraftforge.event.server;

public record ServerStoppingEvent(net.minecraft.server.MinecraftServer getServer) implements net.minecraftforge.eventbus.api.Event {}
