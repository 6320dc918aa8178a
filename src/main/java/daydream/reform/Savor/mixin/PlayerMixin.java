package daydream.reform.Savor.mixin;

import daydream.reform.Savor.util.IFoodData;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands each new player to its own FoodData, which FoodDataMixin reads as dr$player.
 */
@Mixin(Player.class)
public abstract class PlayerMixin {
    @Inject(method = "<init>", at = @At("RETURN"))
    private void onInit(CallbackInfo ci) {
        Player player = (Player) (Object) this;
        ((IFoodData) player.m_36324_()).setPlayer(player);
    }
}
