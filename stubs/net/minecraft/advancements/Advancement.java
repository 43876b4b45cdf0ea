// Minecraft stand-in.
package net.minecraft.advancements;

public class Advancement {
    private final DisplayInfo display;
    public Advancement(DisplayInfo display) { this.display = display; }
    public DisplayInfo m_138320_() { return display; }
}
