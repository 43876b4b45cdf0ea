// Minecraft stand-in.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** A player running commands with a permission level. */
public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permission;
    public CommandSourceStack(ServerPlayer player, int permission) { this.player = player; this.permission = permission; }

    public boolean m_6761_(int level) { return permission >= level; }
    public ServerPlayer m_81375_() throws CommandSyntaxException { return player; }
    public ServerLevel m_81372_() { return player.m_284548_(); }
    public MinecraftServer m_81377_() { return player.m_20194_(); }
    public void m_288197_(Supplier<Component> message, boolean broadcast) { player.m_213846_(message.get()); }
    public void m_81352_(Component message) { player.receive("[failure] " + message.getString()); }
}
