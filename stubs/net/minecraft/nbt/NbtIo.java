// Minecraft stub.
package net.minecraft.nbt;

import java.io.*;

/**
 * Java serialization here, not Minecraft's binary NBT format.
 */
public final class NbtIo {
    public static void m_128944_(CompoundTag tag, File file) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) { out.writeObject(tag); }
    }
    public static CompoundTag m_128937_(File file) throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) { return (CompoundTag) in.readObject(); }
    }
}
