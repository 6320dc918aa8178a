// Stand-in of Minecraft's MobEffects: hunger only.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19612_ = new MobEffect();
}
