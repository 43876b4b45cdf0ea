// Minecraft stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class ClientboundSoundPacket {
    private final Holder<SoundEvent> sound;
    private final double x, y, z;
    public ClientboundSoundPacket(Holder<SoundEvent> sound, SoundSource source, double x, double y, double z,
                                  float volume, float pitch, long seed) {
        this.sound = sound; this.x = x; this.y = y; this.z = z;
    }
    @Override
    public String toString() {
        return String.format("sound %s at %.1f %.1f %.1f", sound.m_203334_().m_11660_(), x, y, z);
    }
}
