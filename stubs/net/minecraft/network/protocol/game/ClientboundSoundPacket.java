// Minecraft stub.
package net.minecraft.network.protocol.game;

import net.minecraft.sounds.*;

/**
 * Coordinates are kept exactly as given, whereas the game's packet stores them rounded to eighths
 * of a block.
 */
public record ClientboundSoundPacket(net.minecraft.core.Holder<SoundEvent> sound, SoundSource source, double x, double y, double z, float volume, float pitch, long seed) {
    public String toString() { return "sound " + sound.m_203334_().m_11660_() + " at " + x + " " + y + " " + z; }
}
