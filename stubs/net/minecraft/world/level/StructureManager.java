// Minecraft stub.
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.longs.LongSet;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.*;

public class StructureManager {
    public final Map<Structure, LongSet> placed = new HashMap<>();
    /**
     * Ignores the position; Minecraft returns only structures there.
     */
    public Map<Structure, LongSet> m_220522_(BlockPos pos) { return placed; }
    public StructureStart m_220524_(BlockPos pos, Structure s) { return new StructureStart(placed.get(s).contains(pos.m_121878_())); }
}
