// Minecraft stub.
package net.minecraft.commands;

public class Commands {
    public static com.mojang.brigadier.builder.LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return com.mojang.brigadier.builder.LiteralArgumentBuilder.literal(name); }
}
