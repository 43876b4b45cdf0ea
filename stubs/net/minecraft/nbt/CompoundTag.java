// Minecraft stub.
package net.minecraft.nbt;

public class CompoundTag extends java.util.HashMap<String, Object> {
    public boolean m_128441_(String k) { return containsKey(k); }
    public void m_128365_(String k, CompoundTag v) { put(k, v); }
    public CompoundTag m_128469_(String k) { return get(k) instanceof CompoundTag t ? t : new CompoundTag(); }
    /**
     * Booleans are stored as Integer 1 or 0, where Minecraft stores a byte tag.
     */
    public void m_128379_(String k, boolean v) { put(k, v ? 1 : 0); }
    public void m_128405_(String k, int v) { put(k, v); }
    public void m_128356_(String k, long v) { put(k, v); }
    public void m_128359_(String k, String v) { put(k, v); }
    public boolean m_128471_(String k) { return m_128454_(k) != 0; }
    public int m_128451_(String k) { return (int) m_128454_(k); }
    public long m_128454_(String k) { return get(k) instanceof Number n ? n.longValue() : 0; }
    public String m_128461_(String k) { return get(k) instanceof String s ? s : ""; }
}
