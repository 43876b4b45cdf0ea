// Minecraft stand-in.
package net.minecraft.advancements;

public record Advancement(DisplayInfo m_138320_) {}
