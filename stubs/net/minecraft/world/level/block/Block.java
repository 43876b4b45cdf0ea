// Minecraft stub.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    /**
     * Builds a new state on every call, where the game returns one shared default state.
     */
    public BlockState m_49966_() { return new BlockState(this, false, false); }
    public void m_6402_(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, BlockState state, net.minecraft.world.entity.LivingEntity placer, net.minecraft.world.item.ItemStack stack) {}
}
