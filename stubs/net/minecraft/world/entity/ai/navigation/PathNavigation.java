// Minecraft stub.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;

public class PathNavigation {
    private final Mob mob;
    private double x, y, z, speed;
    public PathNavigation(Mob mob) { this.mob = mob; }
    /**
     * Always accepts the target; Minecraft returns false when it finds no path.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.x = x; this.y = y; this.z = z; this.speed = speed;
        return true;
    }
    public boolean m_5624_(Entity e, double speed) { return m_26519_(e.m_20185_(), e.m_20186_(), e.m_20189_(), speed); }
    public void tick() {
        double t = Math.min(1, speed * mob.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_) / Math.max(1e-9, Math.sqrt(mob.m_20275_(x, y, z))));
        mob.m_6034_(mob.m_20185_() + (x - mob.m_20185_()) * t, mob.m_20186_() + (y - mob.m_20186_()) * t, mob.m_20189_() + (z - mob.m_20189_()) * t);
    }
}
