// Minecraft stub.
package net.minecraft.world.item;

public class Item {
    private final int maxStackSize;
    public Item(Properties p) { maxStackSize = p.maxStackSize; }
    public int m_41459_() { return maxStackSize; }
    public ItemStack m_5922_(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity entity) { return stack; }
    public static class Properties {
        private int maxStackSize = 64;
        public Properties m_41487_(int n) { maxStackSize = n; return this; }
        /**
         * Ignores the food, so the item is not edible, unlike Minecraft.
         */
        public Properties m_41489_(net.minecraft.world.food.FoodProperties food) { return this; }
    }
}
