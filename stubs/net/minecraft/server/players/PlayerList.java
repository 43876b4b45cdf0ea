// Minecraft stub.
package net.minecraft.server.players;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList extends java.util.ArrayList<ServerPlayer> {
    public PlayerList m_11314_() { return this; }
    public ServerPlayer m_11259_(java.util.UUID id) { return stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); }
    /**
     * Only lists the player and adds them to their level, skipping the game's login work.
     */
    public void placeNewPlayer(ServerPlayer p) { add(p); p.m_9236_().m_7967_(p); }
}
