// Forge stub.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent {
    public record EntityPlaceEvent(net.minecraft.world.entity.Entity getEntity, Object getLevel, BlockPos getPos) implements Event {}
    /**
     * Neither event here can be canceled; Forge's can.
     */
    public record BreakEvent(Object getLevel, BlockPos getPos) implements Event {}
}
