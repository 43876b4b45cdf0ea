// Minecraft stub.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block f_50016_ = new Block(), f_50069_ = new Block(), f_49991_ = new Block(), f_50033_ = new Block(), f_50081_ = new Block();
    public static final Block f_50154_ = new DoorBlock(), f_50166_ = new DoorBlock();
}
