// Stand-in of Minecraft's LivingEntity: attributes, health (max 20), effects and the main hand.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    public final Set<MobEffect> effects = new HashSet<>();
    public ItemStack mainHand = ItemStack.f_41583_;
    private float health = 20.0F;

    protected LivingEntity(EntityType<?> type, Level level, UUID uuid) {
        super(level, uuid);
        for (Attribute attribute : type.attributes) attributes.put(attribute, new AttributeInstance(attribute));
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    public double m_21133_(Attribute attribute) { return attributes.get(attribute).m_22135_(); }

    /**
     * Fixed at 20, while Minecraft reads the max health attribute.
     */
    public float m_21233_() { return 20.0F; }

    public float m_21223_() { return health; }

    public void m_21153_(float value) { health = Math.max(0.0F, Math.min(value, m_21233_())); }

    public void m_5634_(float amount) { if (health > 0.0F) m_21153_(health + amount); }

    /**
     * Takes off the whole amount and returns true, while Minecraft's hurt also checks
     * invulnerability and armour.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        m_21153_(health - amount);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.contains(effect); }

    public ItemStack m_21205_() { return mainHand; }
}
