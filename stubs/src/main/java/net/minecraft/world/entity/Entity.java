// Stand-in of Minecraft's Entity: its level, id, tick count and Forge's persistent data.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;

public abstract class Entity {
    public int f_19797_;
    private final Level level;
    private final UUID uuid;
    private CompoundTag persistentData = new CompoundTag();
    private boolean shiftKeyDown;

    protected Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public Level m_20193_() { return level; }

    public UUID m_20148_() { return uuid; }

    public DamageSources m_269291_() { return level.m_269111_(); }

    public CompoundTag getPersistentData() { return persistentData; }

    protected void setPersistentData(CompoundTag data) { persistentData = data; }

    /**
     * Always false; Minecraft's Player overrides this to check spectator mode, but Player here
     * does not.
     */
    public boolean m_5833_() { return false; }

    public void m_20260_(boolean down) { shiftKeyDown = down; }

    public boolean m_6047_() { return shiftKeyDown; }
}
