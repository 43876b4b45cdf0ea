/*
 * Registers /todd with log, wipe and debug subcommands, all needing permission level 2. log and
 * wipe go through withMemory, which fails with 0 when ToddMemory.get returns null. debug toggles
 * the action-bar watcher for the calling player. reply sends a plain-text success message and
 * returns 1, and ToddNpcCommands reuses it.
 */
package com.example.toddfang.todd;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public final class ToddCommands {

    public static void register(com.mojang.brigadier.CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("todd").requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("log").executes(c -> withMemory(c, false)))
                .then(Commands.m_82127_("wipe").executes(c -> withMemory(c, true)))
                .then(Commands.m_82127_("debug").executes(c -> reply(c, "Todd debug " + (ToddDebug.toggle(c.getSource().m_81375_()) ? "on" : "off")))));
    }

    private static int withMemory(CommandContext<CommandSourceStack> c, boolean wipe) {
        ToddMemory mem = ToddMemory.get(c.getSource().m_81377_());
        if (mem == null) {
            c.getSource().m_81352_(Component.m_237113_("Todd's memory is not loaded"));
            return 0;
        }
        if (wipe) mem.wipe();
        // After a wipe, only a confirmation is sent and the log is not printed.
        return reply(c, wipe ? "Todd's memory wiped" : "Todd's log:\n" + mem.dumpLog());
    }

    static int reply(CommandContext<CommandSourceStack> c, String message) {
        c.getSource().m_288197_(() -> Component.m_237113_(message), false);
        return 1;
    }
}
