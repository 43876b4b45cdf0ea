// Brigadier stub.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.Predicate;
import com.mojang.brigadier.Command;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    private Predicate<S> requirement = s -> true;
    public Command<S> command;
    private LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.put(child.literal, child); return this; }
    public LiteralArgumentBuilder<S> requires(Predicate<S> r) { requirement = r; return this; }
    public LiteralArgumentBuilder<S> executes(Command<S> c) { command = c; return this; }
    public LiteralArgumentBuilder<S> child(String name, S source) {
        LiteralArgumentBuilder<S> c = children.get(name);
        return c != null && c.requirement.test(source) ? c : null;
    }
}
