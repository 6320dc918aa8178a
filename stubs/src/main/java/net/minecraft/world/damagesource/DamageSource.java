// Stand-in of Minecraft's DamageSource: its type's name.
package net.minecraft.world.damagesource;

public record DamageSource(String type) { }
