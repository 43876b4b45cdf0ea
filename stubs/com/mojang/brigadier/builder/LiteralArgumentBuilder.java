// Brigadier stub.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

/** A literal node, with its children by name. */
public class LiteralArgumentBuilder<S> extends java.util.HashMap<String, LiteralArgumentBuilder<S>> {
    private final String literal;
    private java.util.function.Predicate<S> requirement = s -> true;
    public Command<S> command;
    private LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    /**
     * A child with an existing literal replaces the old one, unlike Brigadier, which merges their
     * commands and children.
     */
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { put(child.literal, child); return this; }
    public LiteralArgumentBuilder<S> requires(java.util.function.Predicate<S> r) { requirement = r; return this; }
    public LiteralArgumentBuilder<S> executes(Command<S> c) { command = c; return this; }
    public LiteralArgumentBuilder<S> child(String name, S source) {
        LiteralArgumentBuilder<S> c = get(name);
        return c != null && c.requirement.test(source) ? c : null;
    }
}
