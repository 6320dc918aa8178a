// Stand-in of Minecraft's FoodData, with vanilla's fixed cap of 20. The mod's FoodDataMixin
// overwrites most of it; the tick and the save methods are left empty here.
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class FoodData {
    private int f_38696_ = 20;
    private float f_38697_ = 5.0F;
    private float f_38698_;
    private int f_38699_;
    private int f_38700_ = 20;

    public void m_38707_(int foodLevelModifier, float saturationLevelModifier) {
        f_38696_ = Math.min(foodLevelModifier + f_38696_, 20);
        f_38697_ = Math.min(f_38697_ + foodLevelModifier * saturationLevelModifier * 2.0F, f_38696_);
    }

    public void m_38710_(Player player) { }

    public void m_38715_(CompoundTag tag) { }

    public void m_38719_(CompoundTag tag) { }

    public boolean m_38721_() { return f_38696_ < 20; }

    public void m_38703_(float exhaustion) { f_38698_ = Math.min(f_38698_ + exhaustion, 40.0F); }

    public int m_38702_() { return f_38696_; }

    public void m_38705_(int foodLevel) { f_38696_ = foodLevel; }

    public float m_38722_() { return f_38697_; }

    public float m_150380_() { return f_38698_; }

    public void m_38717_(float saturationLevel) { f_38697_ = saturationLevel; }

    public void m_150378_(float exhaustionLevel) { f_38698_ = exhaustionLevel; }
}
