// Minecraft stub.
package net.minecraft.world.entity.ai.goal;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(net.minecraft.world.entity.Mob mob, Class<?> lookAt, float distance) {}
    /**
     * Never true here, so the goal never runs; Minecraft's runs when a player is near.
     */
    public boolean m_8036_() { return false; }
}
