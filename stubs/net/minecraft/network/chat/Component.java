// Minecraft stub.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component m_237113_(String text) { return new Component(text); }
    public Component m_7220_(Component sibling) { return new Component(getString + sibling.getString); }
    /**
     * Styling is dropped, unlike Minecraft, which applies it.
     */
    public Component m_130940_(net.minecraft.ChatFormatting style) { return this; }
    public Component m_130944_(net.minecraft.ChatFormatting... styles) { return this; }
}
