// Stand-in of Minecraft's Player: its food data, tick and saved data.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Player extends LivingEntity {
    protected FoodData foodData = new FoodData();

    protected Player(Level level, UUID uuid) { super(EntityType.f_20532_, level, uuid); }

    public FoodData m_36324_() { return foodData; }

    public boolean m_36325_() { return m_21223_() > 0.0F && m_21223_() < m_21233_(); }

    public void m_8119_() {
        f_19797_++;
        if (!m_20193_().f_46443_) foodData.m_38710_(this);
    }

    /** Saves food data, Forge's persistent data and attribute base values. */
    public void m_7380_(CompoundTag tag) {
        foodData.m_38719_(tag);
        tag.m_128365_("ForgeData", getPersistentData());
        // Base values are saved as one compound keyed by registry name, not as Minecraft's list of
        // tags with Name and Base.
        CompoundTag saved = new CompoundTag();
        for (AttributeInstance instance : attributes.values())
            saved.m_128347_(ForgeRegistries.ATTRIBUTES.getKey(instance.m_22099_()).toString(), instance.m_22115_());
        tag.m_128365_("Attributes", saved);
    }

    public void m_7378_(CompoundTag tag) {
        foodData.m_38715_(tag);
        setPersistentData(tag.m_128469_("ForgeData"));
        CompoundTag saved = tag.m_128469_("Attributes");
        for (AttributeInstance instance : attributes.values())
            instance.m_22100_(saved.m_128459_(ForgeRegistries.ATTRIBUTES.getKey(instance.m_22099_()).toString()));
    }
}
