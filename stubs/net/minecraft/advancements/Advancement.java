// Minecraft stub.
package net.minecraft.advancements;

public record Advancement(DisplayInfo m_138320_) {}
