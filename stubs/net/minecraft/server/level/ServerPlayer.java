// Minecraft stub.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final ServerPlayer f_8906_ = this;
    public final List<String> sent = new ArrayList<>();
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    public void m_213846_(Component c) { receive(c.getString()); }
    public void m_5661_(Component c, boolean actionBar) { receive((actionBar ? "[action bar] " : "") + c.getString()); }
    /**
     * Packets are recorded as text instead of being sent over a network.
     */
    public void m_9829_(Object packet) { receive(packet.toString()); }
    public void receive(String s) {
        sent.add(s);
        System.out.println("[to " + m_7755_().getString() + "] " + s);
    }
}
