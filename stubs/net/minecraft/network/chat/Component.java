// Minecraft stand-in.
package net.minecraft.network.chat;

public class Component {
    private String text;
    private Component(String text) { this.text = text; }
    public static Component m_237113_(String text) { return new Component(text); }
    public Component m_7220_(Component sibling) { text += sibling.text; return this; }
    public Component m_130940_(net.minecraft.ChatFormatting style) { return this; }
    public Component m_130944_(net.minecraft.ChatFormatting... styles) { return this; }
    public String getString() { return text; }
}
