// Minecraft stub.
package net.minecraft.world.entity.ai.goal;

public class GoalSelector extends java.util.TreeMap<Integer, java.util.List<Goal>> {
    public void m_25352_(int priority, Goal goal) { computeIfAbsent(priority, p -> new java.util.ArrayList<>()).add(goal); }
    /**
     * Runs every goal whose check passes, on every tick; Minecraft's selector also starts, stops
     * and blocks goals by their flags.
     */
    public void tick() { values().forEach(l -> l.forEach(g -> { if (g.m_8036_()) g.m_8037_(); })); }
}
