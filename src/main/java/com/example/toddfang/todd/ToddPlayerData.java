/*
 * Reads and writes Todd values in a PlayerPersisted compound inside the player's persistent data,
 * creating the compound on first access. Met and suspicion read back as false and 0 when unset.
 */
package com.example.toddfang.todd;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/** Dati per player in PlayerPersisted. */
public final class ToddPlayerData {

    private static CompoundTag data(ServerPlayer p) {
        CompoundTag root = p.getPersistentData();
        if (!root.m_128441_("PlayerPersisted")) root.m_128365_("PlayerPersisted", new CompoundTag());
        return root.m_128469_("PlayerPersisted");
    }

    public static boolean isMet(ServerPlayer p) { return data(p).m_128471_("RBD_Met"); }
    public static void setMet(ServerPlayer p) { data(p).m_128379_("RBD_Met", true); }

    public static int getSuspicion(ServerPlayer p) { return data(p).m_128451_("RBD_Suspicion"); }
    public static void setSuspicion(ServerPlayer p, int v) { data(p).m_128405_("RBD_Suspicion", v); }

    /** -1 se non ha mai ucciso Todd. */
    public static long getKilledDay(ServerPlayer p) {
        CompoundTag d = data(p);
        // The presence check tells "never set" apart from a stored day 0, so a kill on day zero
        // still reads as 0.
        return d.m_128441_("RBD_KilledDay") ? d.m_128454_("RBD_KilledDay") : -1;
    }
    public static void setKilledDay(ServerPlayer p, long day) { data(p).m_128356_("RBD_KilledDay", day); }
}
