// Minecraft stub.
package net.minecraft.world.entity.ai.goal;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(net.minecraft.world.entity.Mob mob) {}
    /**
     * Never true here; Minecraft's runs at random.
     */
    public boolean m_8036_() { return false; }
}
