// Forge stub.
package net.minecraftforge.event;

public class TickEvent implements net.minecraftforge.eventbus.api.Event {
    public enum Phase { START, END }
    public final Phase phase;
    public TickEvent(Phase phase) { this.phase = phase; }
    public static class ServerTickEvent extends TickEvent {
        public ServerTickEvent(Phase phase) { super(phase); }
    }
}
