/*
 * Swaps the 6.0F constant in LocalPlayer's hasEnoughFoodToStartSprinting for Config.SPRINT's
 * value, so the food needed to start sprinting comes from configuration.
 */
package daydream.reform.Savor.mixin;

import daydream.reform.Savor.Config;

import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(LocalPlayer.class)
public class LocalPlayerMixin {

    @ModifyConstant(method = "hasEnoughFoodToStartSprinting", constant = @Constant(floatValue = 6.0F))
    private float adjustSprintThreshold(float original) {
        return Config.SPRINT.get().floatValue();
    }

}
