// Minecraft stand-in.
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.longs.LongSet;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.*;

public class StructureManager {
    public final Map<Structure, net.minecraft.world.phys.AABB> placed = new HashMap<>();
    public Map<Structure, LongSet> m_220522_(BlockPos pos) {
        Map<Structure, LongSet> m = new HashMap<>();
        placed.keySet().forEach(s -> m.put(s, null));
        return m;
    }
    public StructureStart m_220524_(BlockPos p, Structure s) { return new StructureStart(placed.get(s).m_82393_(p.m_123341_(), p.m_123342_(), p.m_123343_())); }
}
