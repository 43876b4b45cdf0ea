package com.example.toddfang.todd;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/** /todd log | wipe | debug */
public final class ToddCommands {

    public static void register(com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("todd").requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("log").executes(c -> withMemory(c,
                        mem -> mem.dumpLog().isEmpty() ? "Todd's log is empty" : mem.dumpLog())))
                .then(Commands.m_82127_("wipe").executes(c -> withMemory(c, mem -> {
                    mem.wipe();
                    return "Todd's memory wiped";
                })))
                .then(Commands.m_82127_("debug").executes(c -> {
                    boolean on = ToddDebug.toggle(c.getSource().m_81375_());
                    c.getSource().m_288197_(() -> Component.m_237113_("Todd debug " + (on ? "on" : "off")), false);
                    return 1;
                })));
    }

    private static int withMemory(com.mojang.brigadier.context.CommandContext<net.minecraft.commands.CommandSourceStack> c, java.util.function.Function<ToddMemory, String> action) {
        ToddMemory mem = ToddMemory.get(c.getSource().m_81377_());
        if (mem == null) {
            c.getSource().m_81352_(Component.m_237113_("Todd's memory is not loaded"));
            return 0;
        }
        String reply = action.apply(mem);
        c.getSource().m_288197_(() -> Component.m_237113_(reply), false);
        return 1;
    }

    private ToddCommands() {}
}
