package com.example.toddfang.todd;

import com.example.toddfang.ToddFangMod;

import java.io.File;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

/**
 * Memoria persistente di Todd, su file nella cartella del mondo.
 *  - deathDay: giorno salvato (-1 se assente)
 *  - seen: chiavi di scena già vissute → una sola volta per mondo
 *  - log: diario testuale degli eventi (solo in memoria)
 */
public class ToddMemory {

    /**
     * Only one instance exists at a time. init replaces it without saving the previous one.
     */
    private static ToddMemory INSTANCE;

    private final MinecraftServer server;
    private final File file;
    private long deathDay = -1;
    private net.minecraft.nbt.CompoundTag seen = new net.minecraft.nbt.CompoundTag();
    private final StringBuilder log = new StringBuilder();

    private ToddMemory(MinecraftServer server) {
        this.server = server;
        this.file = new File(server.m_129843_(
                net.minecraft.world.level.storage.LevelResource.f_78182_).toFile(),
                "todd_fang_memory.dat");
        // Only deathDay and seen are read back, so the log always starts empty.
        load();
    }

    public static void init(MinecraftServer server) {
        INSTANCE = new ToddMemory(server);
    }

    /** null prima di init o dopo shutdown; il parametro server non viene usato. */
    public static @Nullable ToddMemory get(@Nullable MinecraftServer server) {
        return INSTANCE;
    }

    /** Salva e rilascia l'istanza a fine mondo. */
    public static void shutdown() {
        if (INSTANCE != null) INSTANCE.save();
        INSTANCE = null;
    }

    // --- deathDay ---
    public void setDeathDay(long day) { this.deathDay = day; save(); }
    public long getDeathDay() { return deathDay; }

    // --- scene one-shot ---
    /** @return true SOLO se la chiave è nuova (e va consumata/loggata). */
    public boolean markSeen(String key) {
        // markSeen does not save. The key reaches the file on the next save, such as from
        // logEvent, setDeathDay or shutdown.
        if (seen.m_128471_(key)) return false;
        seen.m_128379_(key, true);
        return true;
    }

    /** Lettura pura: già vissuta? (senza consumarla). */
    public boolean wasSeen(String key) {
        return seen.m_128471_(key);
    }

    // --- log diario ---
    public void logEvent(String s) {
        log.append(s).append('\n');
        // oltre 16000 caratteri si scartano i primi 8000
        if (log.length() > 16000) log.delete(0, 8000);
        // Each logEvent rewrites the whole file, even though the log text itself is not written.
        save();
    }

    public String dumpLog() { return log.toString(); }

    public void wipe() {
        deathDay = -1;
        seen = new net.minecraft.nbt.CompoundTag();
        log.setLength(0);
        save();
    }

    public void save() {
        try {
            net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
            tag.m_128356_("deathDay", deathDay);
            tag.m_128365_("seen", seen);
            net.minecraft.nbt.NbtIo.m_128944_(tag, file);
        } catch (Exception e) {
            ToddFangMod.LOGGER.warn("[RBD][Todd] salvataggio memoria fallito: {}", e.getMessage());
        }
    }

    private void load() {
        try {
            // A missing file keeps the defaults: deathDay -1 and no seen keys.
            if (!file.exists()) return;
            net.minecraft.nbt.CompoundTag tag = net.minecraft.nbt.NbtIo.m_128937_(file);
            this.deathDay = tag.m_128441_("deathDay") ? tag.m_128454_("deathDay") : -1;
            this.seen = tag.m_128469_("seen");
        } catch (Exception e) {
            ToddFangMod.LOGGER.warn("[RBD][Todd] caricamento memoria fallito: {}", e.getMessage());
        }
    }
}
