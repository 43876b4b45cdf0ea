package com.example.toddfang.todd;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Encontro casual: Todd aparece perto do player, sem ataque, e abre uma fala
 * de contexto (estrutura, caverna ou bioma).
 *
 * É RARO por design (chance baixa a cada chamada): não pode virar spam.
 * Só roda se Todd JÁ conheceu o player, fora do cooldown por-player,
 * e sem outro Todd por perto.
 */
public final class ToddEncounter {
    private ToddEncounter() {}

    // cooldown por-player: 9600 ticks (~8 min) entre encontros.
    private static final Map<UUID, Long> LAST_ENCOUNTER = new HashMap<>();
    /**
     * A player stays blocked while now minus their last encounter is below this. For example, an
     * encounter at tick 100000 allows the next one from tick 109600.
     */
    private static final long COOLDOWN = 9600L;

    /**
     * This is called when the server stops, so cooldowns from one world do not carry into the
     * next.
     */
    public static void clear() { LAST_ENCOUNTER.clear(); }

    /** Tenta UM encontro casual para este player (chamado no tick periódico do server). */
    public static void tryEncounter(ServerLevel level, ServerPlayer sp) {
        // The checks run cheapest first. Only a successful spawn below stamps the cooldown, so any
        // early return leaves the player eligible on the next call.
        if (!ToddPlayerData.isMet(sp)) return;                 // só se Todd já conheceu o player
        if (ToddPlayerData.getSuspicion(sp) >= 85) return;     // suspeita alta demais para um encontro casual
        // nada de encontros nos 10 dias seguintes ao killedDay
        long killed = ToddPlayerData.getKilledDay(sp);
        // The day is the tick count divided by 24000. With a killed day of 5, day 14 still returns
        // here (9 < 10) and day 15 passes. A negative killed day skips the check.
        if (killed >= 0 && level.m_46467_() / 24000L - killed < 10) return;
        long now = level.m_46467_();
        Long last = LAST_ENCOUNTER.get(sp.m_20148_());
        if (last != null && now - last < COOLDOWN) return;     // cooldown por-player
        // The roll comes after the cooldown test, so a failed roll never uses up the cooldown. At
        // one call per 200 server ticks, this averages one success per 25 eligible calls.
        if (level.f_46441_.m_188501_() > 0.04f) return;        // roda a timer, mas o evento é raro (~4%)
        // só se não há nenhum Todd num raio de 64 blocos
        if (!level.m_45976_(ToddFangEntity.class, sp.m_20191_().m_82400_(64)).isEmpty()) return;

        // só no Overworld ou no Nether; no Nether a fala é sempre "meet.nether".
        boolean nether = (level.m_46472_() == Level.f_46429_);
        if (level.m_46472_() != Level.f_46428_ && !nether) return;
        BlockPos spot = ToddAmbushManager.findSpawnNear(level, sp, 10, 22);
        if (spot == null) return;
        String barkKey = pickContextBark(level, sp, nether);

        // Position, mark, reveal and greeting are all set before the entity is passed to the
        // level.
        ToddFangEntity todd = ToddRegistry.TODD_FANG.get().m_20615_(level);
        if (todd == null) return;
        // Adding 0.5 to x and z centers Todd on the spot block.
        todd.m_7678_(spot.m_123341_() + 0.5, spot.m_123342_(), spot.m_123343_() + 0.5, sp.m_146908_(), 0);
        todd.m_6518_(level, level.m_6436_(spot), MobSpawnType.EVENT, null, null);
        todd.setMark(sp);
        todd.reveal(220);
        // saudação de contexto quando Todd chega
        todd.armCampGreeting(barkKey);
        level.m_7967_(todd);
        LAST_ENCOUNTER.put(sp.m_20148_(), now);
        ToddMemory mem = ToddMemory.get(level.m_7654_());
        if (mem != null) mem.logEvent("encounter_" + barkKey);
    }

    private static String pickContextBark(ServerLevel level, ServerPlayer sp, boolean nether) {
        // This order sets the precedence: Nether first, then structure, then cave depth, then
        // biome.
        if (nether) return "meet.nether";       // o Nether tem prioridade
        // 1) estrutura/dungeon marcante = contexto MAIS forte (sobrepõe o bioma)
        String struct = currentStructure(level, sp.m_20183_());
        if (struct != null) return struct;
        // 2) senão, profundidade/caverna, depois o bioma
        return biomeBark(level, sp.m_20183_());
    }

    /** Se o player está DENTRO de uma estrutura reconhecível, devolve a chave de bark dela; senão null. */
    private static String currentStructure(ServerLevel level, BlockPos pos) {
        StructureManager sm = level.m_215010_();
        Map<Structure, LongSet> refs = sm.m_220522_(pos); // estruturas cuja área contém o chunk
        Registry<Structure> reg = level.m_9598_().m_175515_(Registries.f_256944_);
        for (Structure s : refs.keySet()) {
            // The structure map is built per chunk. This second test keeps only structures that
            // actually contain the position.
            if (!sm.m_220524_(pos, s).m_73603_()) continue; // chunk referenciado mas não o PLAYER
            Optional<ResourceKey<Structure>> keyOpt = reg.m_7854_(s);
            if (keyOpt.isEmpty()) continue;
            // Only the path part of the id is compared, so the namespace never affects the match.
            String id = keyOpt.get().m_135782_().m_135815_();
            // Substring tests run in order and the first hit wins. An id containing both "pyramid"
            // and "jungle" gets meet.pyramid, and so does any id containing "desert".
            if (id.contains("village")) return "meet.village";
            if (id.contains("fortress")) return "meet.fortress";
            if (id.contains("mineshaft")) return "meet.mineshaft";
            if (id.contains("stronghold")) return "meet.stronghold";
            if (id.contains("monument")) return "meet.monument";
            if (id.contains("mansion")) return "meet.mansion";
            if (id.contains("pyramid") || id.contains("desert")) return "meet.pyramid";
            if (id.contains("igloo")) return "meet.igloo";
            if (id.contains("outpost")) return "meet.outpost";
            if (id.contains("ruined_portal")) return "meet.ruinedportal";
            if (id.contains("temple") || id.contains("jungle")) return "meet.jungletemple";
        }
        return null;
    }

    /**
     * The cave test comes first: below y 40 with sky light under 4, the biome is never read.
     */
    private static String biomeBark(ServerLevel level, BlockPos pos) {
        // caverna: y baixo E pouca luz de céu.
        if (pos.m_123342_() < 40 && level.m_45517_(LightLayer.SKY, pos) < 4)
            return "meet.cave";
        Holder<Biome> biome = level.m_204166_(pos);
        // A biome with no key gives an empty id. That matches no word and ends at meet.generic.
        String id = biome.m_203543_().map(k -> k.m_135782_().m_135815_()).orElse("");
        // The first match wins, so an id containing "grove" or "taiga" gets meet.snow rather than
        // meet.forest.
        if (id.contains("desert") || id.contains("badlands")) return "meet.desert";
        if (id.contains("snow") || id.contains("frozen") || id.contains("ice") || id.contains("grove") || id.contains("taiga")) return "meet.snow";
        if (id.contains("jungle")) return "meet.jungle";
        if (id.contains("swamp") || id.contains("mangrove")) return "meet.swamp";
        if (id.contains("ocean") || id.contains("beach") || id.contains("river")) return "meet.water";
        if (id.contains("mountain") || id.contains("peak") || id.contains("hill") || id.contains("windswept")) return "meet.mountain";
        if (id.contains("mushroom")) return "meet.mushroom";
        if (id.contains("forest") || id.contains("grove") || id.contains("taiga") || id.contains("birch") || id.contains("woods")) return "meet.forest";
        if (id.contains("plains") || id.contains("meadow") || id.contains("savanna")) return "meet.plains";
        return "meet.generic"; // nenhum bioma reconhecido: fala genérica
    }
}
