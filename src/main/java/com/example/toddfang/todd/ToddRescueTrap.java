package com.example.toddfang.todd;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

/** Un viaggiatore intrappolato, esca di Todd. */
public final class ToddRescueTrap {

    private static final String[] NAMES = { "Elias", "Marta", "Owen", "Clara", "Tobias", "Greta" };

    @javax.annotation.Nullable
    public static LostTravelerEntity spawnTrap(net.minecraft.server.level.ServerLevel lvl, net.minecraft.server.level.ServerPlayer p, LostTravelerEntity.Trap trap, boolean force) {
        if (!force && !lvl.m_45976_(LostTravelerEntity.class, p.m_20191_().m_82400_(128)).isEmpty()) return null;
        BlockPos spot = ToddAmbushManager.findSpawnNear(lvl, p, 24, 40);
        if (spot == null) return null;
        LostTravelerEntity traveler = ToddRegistry.LOST_TRAVELER.get().m_20615_(lvl);
        traveler.m_7678_(spot.m_123341_() + 0.5, spot.m_123342_(), spot.m_123343_() + 0.5, 0, 0);
        traveler.setTravelerName(NAMES[lvl.f_46441_.m_188503_(NAMES.length)]);
        traveler.setSkinId(lvl.f_46441_.m_188503_(4));
        traveler.setTrap(trap);
        lvl.m_7967_(traveler);
        int[][] sides = { { 2, 0 }, { -2, 0 }, { 0, 2 }, { 0, -2 } };
        switch (trap) {
            case MOBS -> {
                for (int i = 0; i < 3; i++) {
                    net.minecraft.world.entity.monster.Zombie zombie = net.minecraft.world.entity.EntityType.f_20501_.m_20615_(lvl);
                    BlockPos at = spot.m_7918_(sides[i][0], 0, sides[i][1]);
                    zombie.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, 0, 0);
                    lvl.m_7967_(zombie);
                }
            }
            case LAVA_ISLAND -> {
                for (int dx = -2; dx <= 2; dx++) {
                    for (int dz = -2; dz <= 2; dz++) {
                        if (Math.max(Math.abs(dx), Math.abs(dz)) == 2) lvl.m_46597_(spot.m_7918_(dx, -1, dz), Blocks.f_49991_.m_49966_());
                    }
                }
            }
            case IRON_DOORS -> {
                for (int[] side : sides) {
                    BlockPos at = spot.m_7918_(side[0] / 2, 0, side[1] / 2);
                    net.minecraft.world.level.block.state.BlockState door = Blocks.f_50166_.m_49966_();
                    lvl.m_46597_(at, door);
                    Blocks.f_50166_.m_6402_(lvl, at, door, null, net.minecraft.world.item.ItemStack.f_41583_);
                }
            }
            case GENERIC -> lvl.m_46597_(spot, Blocks.f_50033_.m_49966_());
        }
        ToddTrapRegistry.register(spot);
        ToddMemory mem = ToddMemory.get(lvl.m_7654_());
        if (mem != null) mem.logEvent("rescue_trap_" + trap.name().toLowerCase(java.util.Locale.ROOT));
        return traveler;
    }

    private ToddRescueTrap() {}
}
