package com.example.toddfang.todd;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.DoorBlock;

public final class ToddParanoiaEvents {

    public static void tryPeek(ToddFangEntity todd, ServerPlayer p) {
        if (todd.getToddState() != ToddFangEntity.State.STALK || todd.m_217043_().m_188501_() >= 0.1f) return;
        todd.reveal(60);
        ToddMemory mem = ToddMemory.get(p.m_20194_());
        if (mem != null) mem.logEvent("peek");
    }

    public static void tryDoorOpenWhileSleeping(ToddFangEntity todd, ServerPlayer p) {
        net.minecraft.world.level.Level level = p.m_9236_();
        BlockPos at = p.m_20183_();
        for (int dx = -6; dx <= 6; dx++) {
            for (int dy = -6; dy <= 6; dy++) {
                for (int dz = -6; dz <= 6; dz++) {
                    BlockPos pos = at.m_7918_(dx, dy, dz);
                    net.minecraft.world.level.block.state.BlockState state = level.m_8055_(pos);
                    if (!(state.m_60734_() instanceof DoorBlock door) || DoorBlock.m_52815_(state)) continue;
                    ToddMemory mem = ToddMemory.get(p.m_20194_());
                    if (mem == null || !mem.markSeen("door_open")) return;
                    door.m_153165_(todd, level, state, pos, true);
                    mem.logEvent("door_open");
                    return;
                }
            }
        }
    }
}
