// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

/** Text and its siblings; styles are accepted and dropped. */
public class Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Component(String text) { this.text = text; }
    public static Component m_237113_(String text) { return new Component(text); }
    public Component m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public Component m_130940_(ChatFormatting style) { return this; }
    public Component m_130944_(ChatFormatting... styles) { return this; }
    public String getString() {
        StringBuilder sb = new StringBuilder(text);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }
}
