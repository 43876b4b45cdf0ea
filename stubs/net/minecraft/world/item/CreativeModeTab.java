// Minecraft stub.
package net.minecraft.world.item;

import java.util.*;

public class CreativeModeTab {
    private DisplayItemsGenerator generator;
    public static CreativeModeTab builder() { return new CreativeModeTab(); }
    public CreativeModeTab m_257941_(net.minecraft.network.chat.Component title) { return this; }
    public CreativeModeTab m_257737_(java.util.function.Supplier<ItemStack> icon) { return this; }
    public CreativeModeTab m_257501_(DisplayItemsGenerator g) { generator = g; return this; }
    public CreativeModeTab m_257652_() { return this; }
    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        // Reruns the generator with null parameters on each call; Minecraft builds the contents
        // ahead and returns them.
        generator.m_257865_(null, items::add);
        return items;
    }
    public interface Output { void m_246326_(Item item); }
    public interface DisplayItemsGenerator { void m_257865_(Object parameters, Output output); }
}
