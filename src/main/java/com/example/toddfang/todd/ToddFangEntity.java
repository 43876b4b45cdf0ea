/*
 * The Todd mob, a pathfinding entity with 40 health that follows one marked player by UUID through
 * three states. STALK stays within 24 blocks. AMBUSH closes in hidden and becomes HUNT within 3
 * blocks. HUNT chases faster and pins the player within 2 blocks unless a damage grace is active.
 * A pending greeting overrides the states until it is delivered within 6 blocks. Suspicion is
 * mirrored into the player's persisted data, and a kill by a player records the day for
 * ToddBandagedReturn.
 */
package com.example.toddfang.todd;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ToddFangEntity extends PathfinderMob {

    public enum State { STALK, AMBUSH, HUNT }

    private State state = State.STALK;
    /**
     * UUID of the marked player, null until setMark; while null, tick does nothing after the
     * reveal check.
     */
    private java.util.UUID mark;
    /**
     * Local copy of suspicion; setSuspicion also writes it through to the player while they are
     * online.
     */
    private int suspicion;
    /**
     * Countdown set by reveal; 0 means no pending departure.
     */
    private int revealTicks;
    /**
     * Dialogue key to deliver once within 6 blocks, or null when there is none.
     */
    private String pendingGreeting;

    public ToddFangEntity(net.minecraft.world.entity.EntityType<? extends ToddFangEntity> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.3D);
    }

    @Override
    protected void m_8099_() {
        // FloatGoal at priority 0 ranks above the player-looking goal at 2; movement comes from
        // m_8119_, not from goals.
        f_21345_.m_25352_(0, new net.minecraft.world.entity.ai.goal.FloatGoal(this));
        f_21345_.m_25352_(2, new net.minecraft.world.entity.ai.goal.LookAtPlayerGoal(this, net.minecraft.world.entity.player.Player.class, 10.0F));
    }

    public void setMark(ServerPlayer p) {
        mark = p.m_20148_();
        ToddPlayerData.setMet(p);
        // Loads the player's stored value, so a new Todd continues from it.
        suspicion = ToddPlayerData.getSuspicion(p);
    }

    public java.util.UUID getMarkUuid() { return mark; }
    public State getToddState() { return state; }
    public void setToddState(State s) { state = s; }
    public int getSuspicion() { return suspicion; }

    /**
     * No clamping is done, so a negative n lowers suspicion.
     */
    public void addSuspicionMilli(int n, String reason) {
        setSuspicion(suspicion + n);
        log("suspicion+" + n + ":" + reason);
    }

    public void setSuspicion(int v) {
        suspicion = v;
        ServerPlayer p = markPlayer();
        if (p != null) ToddPlayerData.setSuspicion(p, v);
    }

    /** Visibile per tot tick, poi se ne va (se non caccia). */
    public void reveal(int ticks) {
        revealTicks = ticks;
        m_6842_(false);
    }

    /** Raggiunge il bersaglio e lo saluta entro 6 blocchi. */
    public void armCampGreeting(String key) { pendingGreeting = key; }

    public void beginStealthApproach() {
        state = State.AMBUSH;
        m_6842_(true);
    }

    public void beginHunt(ServerPlayer p, String reason) {
        // Re-marking reloads suspicion from the player, overwriting the local value.
        setMark(p);
        state = State.HUNT;
        m_6842_(false);
        m_6710_(p);
        ToddDialogue.bark(this, p, "hunt.begin");
        log("hunt_" + reason);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        // Counts down only while positive; on reaching zero, a Todd not hunting calls m_146870_
        // and skips the rest, while a hunting one stays.
        if (revealTicks > 0 && --revealTicks == 0 && state != State.HUNT) {
            m_146870_();
            return;
        }
        ServerPlayer p = markPlayer();
        if (p == null) return;
        double dist = m_20270_(p);
        // The greeting takes priority: no state action runs until it is delivered.
        if (pendingGreeting != null) {
            if (dist > 6) {
                m_21573_().m_5624_(p, 1.0D);
            } else {
                ToddDialogue.bark(this, p, pendingGreeting);
                pendingGreeting = null;
            }
            return;
        }
        switch (state) {
            case STALK -> { if (dist > 24) m_21573_().m_5624_(p, 1.0D); }
            case AMBUSH -> {
                // At 3 blocks or less it switches to HUNT, which also barks hunt.begin.
                if (dist <= 3) beginHunt(p, "ambush");
                else m_21573_().m_5624_(p, 1.0D);
            }
            case HUNT -> {
                // Chases at speed 1.2 instead of 1.0; the grace is keyed by the mark's UUID, and
                // pin ignores repeats.
                if (dist > 2) m_21573_().m_5624_(p, 1.2D);
                else if (!ToddDamageGrace.has(mark)) ToddExecution.pin(p, this);
            }
        }
    }

    @Override
    public void m_6667_(net.minecraft.world.damagesource.DamageSource source) {
        super.m_6667_(source);
        if (source.m_7639_() instanceof ServerPlayer killer) {
            // Day index from level time; for example, 50000 / 24000 = 2.
            long day = m_9236_().m_46467_() / 24000L;
            ToddPlayerData.setKilledDay(killer, day);
            ToddMemory mem = ToddMemory.get(m_20194_());
            if (mem != null) {
                mem.setDeathDay(day);
                mem.logEvent("todd_killed_by_" + killer.m_7755_().getString());
            }
        }
    }

    private ServerPlayer markPlayer() {
        net.minecraft.server.MinecraftServer server = m_20194_();
        // Null when there is no mark, no server, or the marked player is offline.
        return mark == null || server == null ? null : server.m_6846_().m_11259_(mark);
    }

    /** Annota l'evento nella memoria di Todd, se caricata. */
    static void log(String event) {
        // Logging is skipped when get returns null.
        ToddMemory mem = ToddMemory.get(null);
        if (mem != null) mem.logEvent(event);
    }
}
