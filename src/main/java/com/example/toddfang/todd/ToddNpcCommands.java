package com.example.toddfang.todd;

import java.util.Locale;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/** /toddnpc todd | traveler &lt;trappola&gt; (permesso 2). */
public final class ToddNpcCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> traveler = Commands.m_82127_("traveler");
        for (LostTravelerEntity.Trap trap : LostTravelerEntity.Trap.values()) {
            traveler.then(Commands.m_82127_(trap.name().toLowerCase(Locale.ROOT)).executes(c -> reply(c,
                    ToddRescueTrap.spawnTrap(c.getSource().m_81372_(), c.getSource().m_81375_(), trap, true) != null,
                    "A lost traveler waits in a " + trap.name().toLowerCase(Locale.ROOT) + " trap")));
        }
        dispatcher.register(Commands.m_82127_("toddnpc").requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("todd").executes(c -> reply(c,
                        ToddAmbushManager.spawnTodd(c.getSource().m_81372_(), c.getSource().m_81375_(), 6, 10) != null,
                        "Todd is here")))
                .then(traveler));
    }

    private static int reply(CommandContext<CommandSourceStack> c, boolean spawned, String message) {
        if (!spawned) {
            c.getSource().m_81352_(Component.m_237113_("No room to spawn here"));
            return 0;
        }
        c.getSource().m_288197_(() -> Component.m_237113_(message), false);
        return 1;
    }

    private ToddNpcCommands() {}
}
