// Minecraft stub.
package net.minecraft.resources;

/**
 * Accepts any namespace and path, without the character checks the game's constructor performs.
 */
public record ResourceLocation(String namespace, String m_135815_) {
    public String toString() { return namespace + ":" + m_135815_; }
}
