// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

/** Prints what it is sent and keeps it in {@link #sent}. */
public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    public final List<String> sent = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    public void m_213846_(Component c) { receive(c.getString()); }
    public void m_5661_(Component c, boolean actionBar) { receive((actionBar ? "[action bar] " : "") + c.getString()); }
    public void receive(String s) {
        sent.add(s);
        System.out.println("[to " + m_7755_().getString() + "] " + s);
    }
}
