package com.example.toddfang.todd;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/** /toddnpc todd | traveler &lt;trappola&gt; */
public final class ToddNpcCommands {

    public static void register(com.mojang.brigadier.CommandDispatcher<CommandSourceStack> dispatcher) {
        com.mojang.brigadier.builder.LiteralArgumentBuilder<CommandSourceStack> traveler = Commands.m_82127_("traveler");
        for (LostTravelerEntity.Trap trap : LostTravelerEntity.Trap.values()) {
            traveler.then(Commands.m_82127_(trap.name().toLowerCase(java.util.Locale.ROOT)).executes(c -> reply(c,
                    ToddRescueTrap.spawnTrap(c.getSource().m_81372_(), c.getSource().m_81375_(), trap, true) != null,
                    "A lost traveler waits in a " + trap.name().toLowerCase(java.util.Locale.ROOT) + " trap")));
        }
        dispatcher.register(Commands.m_82127_("toddnpc").requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("todd").executes(c -> reply(c,
                        ToddAmbushManager.spawnTodd(c.getSource().m_81372_(), c.getSource().m_81375_(), 6, 10) != null,
                        "Todd is here")))
                .then(traveler));
    }

    private static int reply(com.mojang.brigadier.context.CommandContext<CommandSourceStack> c, boolean spawned, String message) {
        if (!spawned) {
            c.getSource().m_81352_(Component.m_237113_("No room to spawn here"));
            return 0;
        }
        c.getSource().m_288197_(() -> Component.m_237113_(message), false);
        return 1;
    }

    private ToddNpcCommands() {}
}
