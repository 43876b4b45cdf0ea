/*
 * Goal active while the traveler is freed: each tick it paths to a point 16 blocks further along
 * the flat line from the nearest player through the traveler, at the traveler's current height.
 */
package com.example.toddfang.todd;

public class TravelerFleeToSafetyGoal extends net.minecraft.world.entity.ai.goal.Goal {

    private final LostTravelerEntity traveler;

    public TravelerFleeToSafetyGoal(LostTravelerEntity traveler) { this.traveler = traveler; }

    @Override
    public boolean m_8036_() { return traveler.isFreed(); }

    @Override
    public void m_8037_() {
        net.minecraft.world.entity.player.Player p = traveler.m_9236_().m_45930_(traveler, -1);
        if (p == null) return;
        double dx = traveler.m_20185_() - p.m_20185_(), dz = traveler.m_20189_() - p.m_20189_();
        // The 0.001 floor avoids dividing by zero when on top of the player; for example, at 4
        // blocks away the scale is 4, so the target lies 16 beyond.
        double scale = 16 / Math.max(Math.sqrt(dx * dx + dz * dz), 0.001);
        traveler.m_21573_().m_26519_(traveler.m_20185_() + dx * scale, traveler.m_20186_(), traveler.m_20189_() + dz * scale, 1.0D);
    }
}
