/*
 * Implements a stranded-traveler mob that stands rooted in place, shouts for help to players
 * within 50 blocks, and answers each right-click with the next line of a scripted plea chosen by
 * its Trap kind. A talk counter drives the script. Early stages steer the first ToddFangEntity
 * found within 40 blocks into a stealth approach on the speaking player. Stage five or later
 * springs the trap: it frees the traveler and sets a Todd within 48 blocks hunting, or falls back
 * to ToddAmbushManager.tryFrequentHunt. A freed traveler gains speed, and each server tick checks
 * whether it has escaped players or run out of flee time before removing it. Skin and name are
 * synced to clients, and trap, timers, freed state and talk stage are saved with the entity.
 */
package com.example.toddfang.todd;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A harmless stranded traveler: the lure that drags players into Todd's traps. */
public class LostTravelerEntity extends PathfinderMob {

    /** What kind of trap surrounds them when found. */
    public enum Trap { MOBS, LAVA_ISLAND, IRON_DOORS, GENERIC }

    /**
     * Synced integer skin index, defined with a default of 0 in the data setup and stored under
     * "Skin".
     */
    private static final EntityDataAccessor<Integer> DATA_SKIN =
            SynchedEntityData.m_135353_(LostTravelerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced display name, defaulting to "Traveler"; setTravelerName also copies it into the
     * visible custom name.
     */
    private static final EntityDataAccessor<String> DATA_NAME =
            SynchedEntityData.m_135353_(LostTravelerEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Selects which opening, middle and shouted lines the traveler uses; an unreadable saved value
     * falls back to GENERIC on load.
     */
    private Trap trap = Trap.GENERIC;
    /**
     * Tick countdown used only while not freed; reaching zero removes the entity. 9600 ticks at 20
     * per second gives the 8 minutes in the note. Nearby players and heard shouts only raise it to
     * a floor of 1200 or 1800 and never lower it.
     */
    private int despawnGrace = 9600;     // ~8 minutes until they wander off

    public LostTravelerEntity(EntityType<? extends LostTravelerEntity> type, Level level) {
        super(type, level);
        // Marks the mob persistent so it stays loaded; together with the far-away override below,
        // despawning is left to despawnGrace.
        m_21530_();
    }

    /**
     * Health 20 and a base speed of 0 keep the traveler rooted; setFreed later raises the base
     * speed to 0.32.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                // Frozen until freed.
                .m_22268_(Attributes.f_22279_, 0.0D);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence, so floating and fleeing win over watching players within
        // 10 blocks and idle looking around.
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new TravelerFleeToSafetyGoal(this));
        f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 10.0F));
        f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_SKIN, 0);
        f_19804_.m_135372_(DATA_NAME, "Traveler");
    }

    public int getSkinId() { return f_19804_.m_135370_(DATA_SKIN); }
    public void setSkinId(int v) { f_19804_.m_135381_(DATA_SKIN, v); }

    public String getTravelerName() { return f_19804_.m_135370_(DATA_NAME); }
    /**
     * Also sets the custom name and makes it visible, so the nametag matches the name shown in
     * chat.
     */
    public void setTravelerName(String s) {
        f_19804_.m_135381_(DATA_NAME, s);
        m_6593_(Component.m_237113_(s));
        m_20340_(true);
    }

    public Trap getTrap() { return trap; }
    public void setTrap(Trap t) { trap = t; }

    private boolean freed = false;
    private int freedFleeTicks = 0;

    public boolean isFreed() { return freed; }

    /** Marks the traveler as freed — they will bolt on their next AI tick. */
    public void setFreed(boolean v) {
        // Only true has side effects; passing false clears the flag but leaves the timer and speed
        // unchanged.
        this.freed = v;
        if (v) {
            // 600 ticks is 30 seconds at 20 per second; tick() removes the traveler when this
            // reaches zero, even if it never escaped.
            this.freedFleeTicks = 600; // give up after 30 seconds
            AttributeInstance spd = m_21051_(Attributes.f_22279_);
            if (spd != null) spd.m_22100_(0.32D);
        }
    }

    public int getFreedFleeTicks() { return freedFleeTicks; }
    /**
     * Clamped so the counter never drops below zero.
     */
    public void decFreedFleeTicks() { if (freedFleeTicks > 0) freedFleeTicks--; }

    // ----- interaction: they pour out half-truths and pleas -----
    private int talkStage = 0;

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The client side just reports success; all dialogue and trap logic runs on the server.
        if (m_9236_().f_46443_) return InteractionResult.SUCCESS;
        if (!(player instanceof ServerPlayer sp)) return InteractionResult.CONSUME;
        // A freed traveler no longer advances the script; each click gives a random farewell line.
        if (freed) {
            // Already running — one last thanks as they go.
            say(sp, pick(FREED_LINES));
            return InteractionResult.CONSUME;
        }
        // Each click plays the current stage and then advances it. Stages 0 and 3 also pull a
        // nearby Todd closer, stage 5 springs the trap, and any stage past 5 springs it again.
        // Example: the sixth click (stage 5) frees the traveler, so a seventh click takes the
        // freed branch above.
        switch (talkStage) {
            case 0 -> {
                say(sp, trapOpeningLine());
                nudgeNearbyToddCloser(sp);
            }
            case 1 -> say(sp, "There was a man — a soldier, friendly enough. Cheerful sort. Asked if I was lost, shared his bread. Next I knew... this. I never saw it coming.");
            case 2 -> say(sp, trapMidLine());
            case 3 -> {
                say(sp, "You're a good soul, you are. Not many would stop. ...He said that too, you know. The soldier. Right before. ...Hurry, please.");
                nudgeNearbyToddCloser(sp);
            }
            case 4 -> say(sp, "Bless you, bless you. Just— careful, it's awkward. Almost... almost there...");
            case 5 -> {
                say(sp, "There! It's— wait. Wait, do you hear that? ...Humming. He hums when he— BEHIND YOU—");
                springTrap(sp);
            }
            default -> springTrap(sp);
        }
        // Incremented after the switch, so stage 0 is the first line a player hears.
        talkStage++;
        return InteractionResult.CONSUME;
    }

    private String trapOpeningLine() {
        return switch (trap) {
            case MOBS -> "Oh thank the gods, a person! Please — they're all around me, I can't move without one lunging. Get them off, I'm begging you!";
            case LAVA_ISLAND -> "Help! Don't come too fast — the heat, the drop! I'm stranded on this rock, the lava's all round. Please, find me a way across!";
            case IRON_DOORS -> "You there! These doors — iron, no handle, sealed me in tight. I can't shift them. Please, there must be a switch somewhere. Find it!";
            case GENERIC -> "Oh thank the gods, a person! Please — don't go. My leg's caught fast in something. A snare, I think.";
        };
    }

    private String trapMidLine() {
        return switch (trap) {
            case MOBS -> "Don't— don't let them flank you while you work, please! They came out of nowhere when he whistled. Like they ANSWERED him. ...Just get me loose.";
            case LAVA_ISLAND -> "The heat's taken all the strength from my legs. If I slip, that's the end of me. ...Build me a path, throw me a line, anything — only quickly, before he comes back.";
            case IRON_DOORS -> "I've heard footsteps past these doors twice now. Slow. Patient. ...He's checking on me, I think. Like a farmer checks a snare. Please, find that switch.";
            case GENERIC -> "I've been here for hours, calling till my throat gave out. ...The cord won't give. You'll need to work it free by hand. Steady now, I trust you.";
        };
    }

    private void say(ServerPlayer sp, String line) {
        // Section-sign colour codes render the bracketed name in gray and the line in white.
        sp.m_213846_(Component.m_237113_("§7<" + getTravelerName() + "> §f" + line));
    }

    /** As the pleading grows, draw Todd himself up close — he should be right
     *  behind the player when the trap is sprung. */
    private void nudgeNearbyToddCloser(ServerPlayer sp) {
        // Only the first Todd returned within 40 blocks of the bounding box is used, because the
        // loop breaks after one. If none is in range, nothing happens.
        for (ToddFangEntity todd : m_9236_().m_45976_(ToddFangEntity.class,
                m_20191_().m_82400_(40.0))) {
            todd.setMark(sp);
            todd.setToddState(ToddFangEntity.State.AMBUSH);
            todd.beginStealthApproach();
            break;
        }
    }

    private void springTrap(ServerPlayer sp) {
        // Freeing happens first so that any later click takes the freed branch.
        setFreed(true);
        say(sp, pick(FREED_LINES));
        // Set the nearest Todd on the player; otherwise try a regular hunt.
        boolean sprung = false;
        // The first Todd found within 48 blocks gets the player as its mark, suspicion 100 and a
        // hunt tagged "lure_sprung".
        for (ToddFangEntity todd : m_9236_().m_45976_(ToddFangEntity.class,
                m_20191_().m_82400_(48.0))) {
            todd.setMark(sp);
            todd.setSuspicion(100);
            todd.beginHunt(sp, "lure_sprung");
            sprung = true;
            break;
        }
        // This fallback runs only when no Todd was in range, and only on a ServerLevel.
        if (!sprung && m_9236_() instanceof ServerLevel sl) {
            ToddAmbushManager.tryFrequentHunt(sl, sp);
        }
    }

    private static final String[] FREED_LINES = {
            "Bless you! I'm free— I have to GO. He's still out here somewhere. Run, you too!",
            "Thank you, thank you— no time. The one who set that trap, he doesn't stop. Go!",
            "I owe you my life. But don't linger here. Something's wrong with these woods. Flee!",
            "Free at last— I'm not staying to meet whoever made that snare. Neither should you.",
            "It's loose— GO, go, don't look back! He's already here, I can FEEL him— run!",
            "You've freed me and doomed yourself, I'm sorry— I can't stay, I CAN'T— forgive me!",
            "Thank you— oh, you poor fool, you walked right into it same as I did. RUN. Run and don't stop!",
            "Bless you, stranger— now save yourself! He never wanted me. The snare was for whoever came to help. ...It was for YOU."
    };

    private String pick(String[] a) {
        // Picks a uniform random index in [0, a.length); the array must not be empty.
        return a[m_217043_().m_188503_(a.length)];
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;

        if (freed) {
            decFreedFleeTicks();
            Player watcher = m_9236_().m_45930_(this, 48.0);
            // Counts as escaped when no player is within 48 blocks, or the nearest is over 40
            // blocks away and has no line of sight. Because && binds tighter than ||, a null
            // watcher short-circuits before any distance call.
            boolean reachedSafety = watcher == null || m_20270_(watcher) > 40.0F
                    && !watcher.m_142582_(this);
            if (reachedSafety || getFreedFleeTicks() <= 0) {
                // Gone for good — but leave a poof so players notice.
                m_9236_().m_7605_(this, (byte) 60);
                m_146870_();
            }
            // A freed traveler skips the despawn and shout logic entirely.
            return;
        }

        // Removal is checked before the player test, so the floor below does not rescue it on the
        // tick it hits zero. In practice, a player within 24 blocks resets the count to at least
        // 1200 each tick, which keeps it far from zero.
        if (--despawnGrace <= 0) m_146870_();
        // Don't vanish in a player's company.
        if (m_9236_().m_45930_(this, 24.0) != null) {
            despawnGrace = Math.max(despawnGrace, 1200);
        }
        // Every so often a trapped traveler shouts for help to nearby players.
        if (--shoutTimer <= 0) {
            // 120 plus 0 to 159 gives 120 to 279 ticks, about 6 to 14 seconds.
            shoutTimer = 120 + m_217043_().m_188503_(160); // every 6–14 seconds
            shoutForHelp();
        }
    }

    /**
     * The first shout comes 60 ticks after spawn or load, because this timer is not saved.
     */
    private int shoutTimer = 60;

    private void shoutForHelp() {
        if (!(m_9236_() instanceof ServerLevel sl)) return;
        // Five general cries plus one or two trap-specific ones give a pool of six or seven, each
        // equally likely.
        List<String> cries = new ArrayList<>();
        cries.add("Help! Somebody — anybody! Over here!");
        cries.add("Please! I'm trapped! Can anyone hear me?!");
        cries.add("HELP! He left me here — HELP!");
        cries.add("Is— is someone there? Please, I'm over here!");
        cries.add("Don't leave me! Please, follow my voice!");
        switch (trap) {
            case MOBS -> { cries.add("They're circling me — HELP, before they close in!");
                           cries.add("Get them off! Anyone! I can't hold them back much longer!"); }
            case LAVA_ISLAND -> { cries.add("I'm stranded — the lava, it's all round me! HELP!");
                                  cries.add("Please! One slip and I'm gone! Somebody, hurry!"); }
            case IRON_DOORS -> { cries.add("Locked in! Iron doors — find the switch, PLEASE!");
                                 cries.add("I hear someone passing! Help me, I'm sealed in here!"); }
            case GENERIC -> cries.add("My leg's caught fast — I can't get loose! Help!");
        }
        String cry = cries.get(m_217043_().m_188503_(cries.size()));
        // Aqua name followed by a gray italic cry, built once and sent unchanged to every
        // listener.
        Component msg = Component.m_237113_("<" + getTravelerName() + "> ").m_130940_(ChatFormatting.AQUA)
                .m_7220_(Component.m_237113_(cry).m_130944_(
                        ChatFormatting.GRAY, ChatFormatting.ITALIC));
        boolean heard = false;
        for (ServerPlayer p : sl.m_6907_()) {
            // Compares squared distance with 2500 to avoid a square root, giving a 50-block
            // radius.
            if (p.m_20280_(this) <= 50.0 * 50.0) {
                p.m_213846_(msg);
                // Plays the sound at the traveler's position with volume 0.7 and pitch 1.1, seeded
                // from the listener's own random source.
                p.f_8906_.m_9829_(new ClientboundSoundPacket(
                        BuiltInRegistries.f_256894_.m_263177_(SoundEvents.f_12507_),
                        SoundSource.NEUTRAL,
                        m_20185_(), m_20186_(), m_20189_(), 0.7f, 1.1f, p.m_217043_().m_188505_()));
                heard = true;
            }
        }
        // After any player hears the cry, the traveler stays at least 1800 more ticks (90
        // seconds).
        if (heard) despawnGrace = Math.max(despawnGrace, 1800); // linger while someone can hear
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Defers entirely to the parent, so the traveler takes damage normally.
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_6785_(double dist) { return false; }

    @Override
    public void m_7380_(CompoundTag tag) {
        // These keys must match those read in the load method below.
        super.m_7380_(tag);
        tag.m_128405_("Skin", getSkinId());
        tag.m_128359_("TravName", getTravelerName());
        tag.m_128359_("Trap", trap.name());
        tag.m_128405_("Grace", despawnGrace);
        tag.m_128379_("Freed", freed);
        tag.m_128405_("FleeTicks", freedFleeTicks);
        tag.m_128405_("TalkStage", talkStage);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_19804_.m_135381_(DATA_SKIN, tag.m_128451_("Skin"));
        // An empty or missing name falls back to "Traveler"; going through setTravelerName also
        // restores the visible nametag.
        setTravelerName(tag.m_128461_("TravName").isEmpty() ? "Traveler" : tag.m_128461_("TravName"));
        // valueOf throws on an empty or unknown string, and the catch resets the trap to GENERIC.
        try { trap = Trap.valueOf(tag.m_128461_("Trap")); } catch (Exception e) { trap = Trap.GENERIC; }
        // Grace is read only when present, so a tag without it keeps the 9600 default.
        if (tag.m_128441_("Grace")) despawnGrace = tag.m_128451_("Grace");
        // setFreed(true) resets freedFleeTicks to 600 and restores the speed boost, so the next
        // line must run after it to bring back the saved count.
        if (tag.m_128471_("Freed")) setFreed(true);
        freedFleeTicks = tag.m_128451_("FleeTicks");
        talkStage = tag.m_128451_("TalkStage");
    }
}
