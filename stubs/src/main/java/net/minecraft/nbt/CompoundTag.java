// Stand-in of Minecraft's CompoundTag: named numbers and nested tags, kept in memory.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * The type argument of m_128425_ is ignored, so any number counts, as with Minecraft's type 99,
 * but other type ids are not checked.
 */
public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    private Number number(String key) { return tags.get(key) instanceof Number number ? number : 0; }

    /** contains(key, 99): whether the key holds a number. */
    public boolean m_128425_(String key, int type) { return tags.get(key) instanceof Number; }

    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }

    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }

    public void m_128405_(String key, int value) { tags.put(key, value); }

    public int m_128451_(String key) { return number(key).intValue(); }

    public void m_128350_(String key, float value) { tags.put(key, value); }

    public float m_128457_(String key) { return number(key).floatValue(); }

    public void m_128347_(String key, double value) { tags.put(key, value); }

    public double m_128459_(String key) { return number(key).doubleValue(); }

    public void m_128365_(String key, CompoundTag value) { tags.put(key, value); }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
