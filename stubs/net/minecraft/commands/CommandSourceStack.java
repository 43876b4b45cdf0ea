// Minecraft stub.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;

public record CommandSourceStack(ServerPlayer m_81375_, int permission) {
    public boolean m_6761_(int level) { return permission >= level; }
    public ServerLevel m_81372_() { return m_81375_.m_284548_(); }
    public net.minecraft.server.MinecraftServer m_81377_() { return m_81375_.m_20194_(); }
    /**
     * Ignores broadcast, which in Minecraft also informs operators.
     */
    public void m_288197_(java.util.function.Supplier<Component> message, boolean broadcast) { m_81375_.m_213846_(message.get()); }
    public void m_81352_(Component message) { m_81375_.receive("[failure] " + message.getString()); }
}
