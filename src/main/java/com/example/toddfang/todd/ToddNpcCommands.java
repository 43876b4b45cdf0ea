/*
 * Registers /toddnpc for permission level 2. todd spawns a Todd 6 to 10 blocks from the caller,
 * and traveler has one lowercase subcommand per LostTravelerEntity.Trap value that forces a rescue
 * trap. Both report through spawned, which replies with the entity's name or fails with 0 when no
 * spot was found.
 */
package com.example.toddfang.todd;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

/** /toddnpc todd | traveler &lt;trappola&gt; */
public final class ToddNpcCommands {

    public static void register(com.mojang.brigadier.CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> traveler = Commands.m_82127_("traveler");
        for (LostTravelerEntity.Trap trap : LostTravelerEntity.Trap.values()) {
            // Each loop iteration's trap is captured by its own lambda; force true skips the
            // nearby-traveler check.
            traveler.then(Commands.m_82127_(trap.name().toLowerCase(java.util.Locale.ROOT)).executes(c ->
                    spawned(c, ToddRescueTrap.spawnTrap(c.getSource().m_81372_(), c.getSource().m_81375_(), trap, true))));
        }
        dispatcher.register(Commands.m_82127_("toddnpc").requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("todd").executes(c ->
                        spawned(c, ToddAmbushManager.spawnTodd(c.getSource().m_81372_(), c.getSource().m_81375_(), 6, 10))))
                .then(traveler));
    }

    private static int spawned(CommandContext<CommandSourceStack> c, net.minecraft.world.entity.Entity e) {
        if (e != null) return ToddCommands.reply(c, "Spawned " + e.m_7755_().getString());
        c.getSource().m_81352_(net.minecraft.network.chat.Component.m_237113_("No room to spawn"));
        return 0;
    }
}
