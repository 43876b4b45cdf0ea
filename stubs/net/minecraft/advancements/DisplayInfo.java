// Minecraft stub.
package net.minecraft.advancements;

public record DisplayInfo(net.minecraft.network.chat.Component m_14977_, boolean m_14996_) {}
