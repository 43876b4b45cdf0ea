/*
 * Spawns a LostTravelerEntity 24 to 40 blocks from the player, names it from a fixed list, gives
 * it one of 4 skin ids, and builds the chosen trap around it. It then registers the spot so
 * ToddTrapRegistry can send a Todd when a player comes close. Without force, any traveler within
 * 128 blocks stops the spawn and it returns null.
 */
package com.example.toddfang.todd;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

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
        switch (trap) {
            case MOBS -> {
                for (int i = 0; i < 3; i++) {
                    net.minecraft.world.entity.Mob zombie = net.minecraft.world.entity.EntityType.f_20501_.m_20615_(lvl);
                    // Three mobs at x offsets -1.5, 0.5 and 2.5 and z +2.5 from the spot's corner.
                    zombie.m_6034_(spot.m_123341_() + 2 * i - 1.5, spot.m_123342_(), spot.m_123343_() + 2.5);
                    lvl.m_7967_(zombie);
                }
            }
            case LAVA_ISLAND -> {
                for (int i = 0; i < 25; i++) {
                    // A 5x5 layer under the spot: dx = i%5-2 and dz = i/5-2, each from -2 to 2.
                    BlockPos at = spot.m_7918_(i % 5 - 2, -1, i / 5 - 2);
                    // Squared distance of at least 4 from the block below the spot skips the inner
                    // 3x3 (at most 2) and fills the 16-block outer ring with f_49991_; for
                    // example, (2,-1,0) at 4 is filled.
                    if (at.m_123331_(spot.m_7495_()) >= 4) lvl.m_46597_(at, Blocks.f_49991_.m_49966_());
                }
            }
            case IRON_DOORS -> {
                for (int i = 0; i < 4; i++) {
                    // i=0 and 1 give x offsets -1 and +1, and i=2 and 3 give z offsets -1 and +1,
                    // making four blocks beside the spot.
                    BlockPos at = spot.m_7918_(i < 2 ? i * 2 - 1 : 0, 0, i < 2 ? 0 : i * 2 - 5);
                    lvl.m_46597_(at, Blocks.f_50166_.m_49966_());
                    Blocks.f_50166_.m_6402_(lvl, at, Blocks.f_50166_.m_49966_(), null, net.minecraft.world.item.ItemStack.f_41583_);
                }
            }
            // GENERIC fills the spot itself with f_50033_.
            case GENERIC -> lvl.m_46597_(spot, Blocks.f_50033_.m_49966_());
        }
        // Registered for every trap kind, forced or not.
        ToddTrapRegistry.register(spot);
        ToddFangEntity.log("rescue_trap_" + trap.name().toLowerCase(java.util.Locale.ROOT));
        return traveler;
    }
}
