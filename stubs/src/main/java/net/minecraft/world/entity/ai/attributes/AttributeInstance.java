// Stand-in of Minecraft's AttributeInstance: a base value, read through its attribute's range.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    public Attribute m_22099_() { return attribute; }

    public double m_22115_() { return baseValue; }

    public void m_22100_(double value) { baseValue = value; }

    public double m_22135_() { return attribute.m_6740_(baseValue); }
}
