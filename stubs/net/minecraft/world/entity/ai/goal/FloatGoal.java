// Minecraft stub.
package net.minecraft.world.entity.ai.goal;

public class FloatGoal extends Goal {
    public FloatGoal(net.minecraft.world.entity.Mob mob) {}
    /**
     * Never true in this stub, so the goal never runs; Minecraft's runs when the mob is in water
     * or lava.
     */
    public boolean m_8036_() { return false; }
}
