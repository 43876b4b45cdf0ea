/*
 * Scare events on a Todd. tryPeek, with a 10% roll on a stalking Todd, calls reveal(60), so after
 * 60 ticks the Todd removes itself unless it is hunting. tryDoorOpenWhileSleeping opens the first
 * door in the 13x13x13 cube around the player that fails m_52815_, gated by ToddMemory.markSeen.
 */
package com.example.toddfang.todd;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.DoorBlock;

public final class ToddParanoiaEvents {

    public static void tryPeek(ToddFangEntity todd, ServerPlayer p) {
        if (todd.getToddState() != ToddFangEntity.State.STALK || todd.m_217043_().m_188501_() >= 0.1f) return;
        todd.reveal(60);
        ToddFangEntity.log("peek");
    }

    public static void tryDoorOpenWhileSleeping(ToddFangEntity todd, ServerPlayer p) {
        // ogni blocco entro 6 dal player
        for (int i = 0; i < 13 * 13 * 13; i++) {
            // i runs 0..2196 with x = i%13-6, y = (i/13)%13-6 and z = i/169-6, each from -6 to 6;
            // for example, i=0 is (-6,-6,-6).
            BlockPos pos = p.m_20183_().m_7918_(i % 13 - 6, i / 13 % 13 - 6, i / 169 - 6);
            net.minecraft.world.level.block.state.BlockState state = p.m_9236_().m_8055_(pos);
            // Skips blocks that are not doors, and doors for which m_52815_ is true.
            if (!(state.m_60734_() instanceof DoorBlock door) || DoorBlock.m_52815_(state)) continue;
            ToddMemory mem = ToddMemory.get(p.m_20194_());
            // Missing memory, or markSeen returning false, ends the scan without opening anything.
            if (mem == null || !mem.markSeen("door_open")) return;
            door.m_153165_(todd, p.m_9236_(), state, pos, true);
            mem.logEvent("door_open");
            return;
        }
    }
}
