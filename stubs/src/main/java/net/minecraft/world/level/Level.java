// Stand-in of Minecraft's Level: its side, difficulty and game rules.
package net.minecraft.world.level;

import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;

public class Level {
    public final boolean f_46443_;
    /**
     * Difficulty is a plain field here, while Minecraft reads it from the level data.
     */
    public Difficulty difficulty = Difficulty.NORMAL;
    private final GameRules gameRules = new GameRules();
    private final DamageSources damageSources = new DamageSources();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public Difficulty m_46791_() { return difficulty; }

    public GameRules m_46469_() { return gameRules; }

    public DamageSources m_269111_() { return damageSources; }
}
