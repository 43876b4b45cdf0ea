// Minecraft stub.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class DoorBlock extends Block {
    public static boolean m_52815_(BlockState state) { return state.open(); }
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, net.minecraft.world.item.ItemStack stack) { level.m_46597_(pos.m_7494_(), new BlockState(this, state.open(), true)); }
    /**
     * Rewrites both halves without sound or game event; Minecraft also plays the door sound.
     */
    public void m_153165_(Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
        BlockPos lower = state.upper() ? pos.m_7495_() : pos;
        level.m_46597_(lower, new BlockState(this, open, false));
        level.m_46597_(lower.m_7494_(), new BlockState(this, open, true));
    }
}
