/*
 * Replaces a hunger bar overlay so every width is a fraction of the player's MAX_FOOD_LEVEL value
 * across 77 pixels, with 20 used when that value is not positive. renderBar draws four layers in
 * order: the hunger fill, the saturation fill, a pulsing preview of what the held food would add,
 * and a translucent exhaustion strip on top. Each layer grows from the left edge, or ends at the
 * right anchor when rightHandSide() is true. The preview reuses the food-data rule of 2 *
 * nutrition * saturation modifier, capped at the resulting food, so it agrees with how saturation
 * is actually added.
 */
package daydream.reform.Savor.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import daydream.reform.Savor.registry.Attributes;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.ForgeGui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import tfar.classicbar.config.ClassicBarsConfig;
import tfar.classicbar.impl.BarOverlayImpl;
import tfar.classicbar.impl.overlays.vanilla.Hunger;
import tfar.classicbar.util.Color;
import tfar.classicbar.util.ModUtils;

@Mixin(value = Hunger.class, remap = false)
public abstract class HungerMixin extends BarOverlayImpl {

    public HungerMixin() {
        super("food_data");
    }

    @Overwrite()
    public double getBarWidth(Player player) {
        double hunger = player.m_36324_().m_38702_();
        double maxHunger = player.m_21133_(Attributes.MAX_FOOD_LEVEL.get());
        // Falling back to 20 keeps the division defined; 10 of 40 food gives 19.25 pixels.
        if (maxHunger <= 0) maxHunger = 20;

        return 77 * (hunger / maxHunger);
    }

    @Overwrite()
    public int getSatBarWidth(Player player) {
        double saturation = player.m_36324_().m_38722_();
        double maxSat = player.m_21133_(Attributes.MAX_FOOD_LEVEL.get());
        if (maxSat <= 0) maxSat = 20;

        // Rounding up means any positive saturation shows at least one pixel; 1 of 20 gives 3.85,
        // drawn as 4.
        return (int)Math.ceil(77 * (saturation / maxSat));
    }

    @Overwrite()
    public void renderBar(ForgeGui gui, GuiGraphics matrices, Player player, int screenWidth, int screenHeight, int vOffset) {
        double hunger = player.m_36324_().m_38702_();
        double maxHunger = player.m_21133_(Attributes.MAX_FOOD_LEVEL.get());
        if (maxHunger <= 0) maxHunger = 20;
        double currentSat = player.m_36324_().m_38722_();

        int xStart = screenWidth / 2 + getHOffset();
        int yStart = (screenHeight - vOffset);

        double rightAnchor = 77;
        // Hunger uses the secondary color and saturation the primary one.
        Color hungerColor = getSecondaryBarColor(0, player);
        Color satColor = getPrimaryBarColor(0, player);
        Color.reset();

        renderFullBarBackground(matrices, xStart, yStart);

        // [PRIMARY] HUNGER UNDER
        int pWidthH = (int)Math.round(77 * (hunger / maxHunger));
        // On the right-hand side the fill shifts right by 77 minus its width so it ends at the
        // anchor; the +2 insets it inside the background.
        double fH = xStart + (rightHandSide() ? rightAnchor - pWidthH : 0);
        hungerColor.color2Gl();
        renderPartialBar(matrices, fH + 2, yStart + 2, pWidthH);

        // [SECONDARY] SATURATION UNDER
        if (currentSat > 0 && ClassicBarsConfig.showSaturationBar.get()) {
            // Dividing by maxHunger puts saturation on the same scale as hunger.
            int pWidthS = (int)Math.round(77 * (currentSat / maxHunger));
            double fS = xStart + (rightHandSide() ? rightAnchor - pWidthS : 0);
            satColor.color2Gl();
            renderPartialBar(matrices, fS + 2, yStart + 2, pWidthS);
        }

        // [TERTIARY] FOOD PREVIEW OVERTOP + PULSE
        if (ClassicBarsConfig.showHeldFoodOverlay.get() && player.m_21205_().m_41614_()) {

            ItemStack stack = player.m_21205_();
            double time = System.currentTimeMillis() / 1000.0 * ClassicBarsConfig.transitionSpeed.get();
            // Alpha swings between 0 and 1 along a sine of time, faster as transitionSpeed grows.
            double foodAlpha = Math.sin(time) / 2.0 + 0.5;

            FoodProperties food = stack.m_41720_().getFoodProperties(stack, player);
            if (food != null) {
                double nutrition = food.m_38744_();
                // Nutrition 4 at modifier 0.6 previews 4.8 saturation.
                double potentialSat = 2.0 * nutrition * food.m_38745_();
                if (hunger < maxHunger) {
                    // The preview never passes a full bar; 16 food plus 6 nutrition at max 20
                    // draws all 77 pixels.
                    int pWidthPrevH = (int) Math.round(77 * (Math.min(hunger + nutrition, maxHunger) / maxHunger));
                    double fPrevH = xStart + (rightHandSide() ? rightAnchor - pWidthPrevH : 0);
                    hungerColor.color2Gla((float) foodAlpha);
                    renderPartialBar(matrices, fPrevH + 2, yStart + 2, pWidthPrevH);
                }
                if (ClassicBarsConfig.showSaturationBar.get()) {
                    // Previewed saturation is capped by the previewed food, just as stored
                    // saturation is.
                    double totalSat = Math.min(currentSat + potentialSat, Math.min(hunger + nutrition, maxHunger));
                    int pWidthPrevS = (int) Math.round(77 * (totalSat / maxHunger));
                    double fPrevS = xStart + (rightHandSide() ? rightAnchor - pWidthPrevS : 0);
                    satColor.color2Gla((float) foodAlpha);
                    renderPartialBar(matrices, fPrevS + 2, yStart + 2, pWidthPrevS);
                }
            }
        }

        // [QUATERNARY] EXHAUSTION OVER EVERYTHING
        if (ClassicBarsConfig.showExhaustionOverlay.get()) {
            double maxExh = player.m_21133_(Attributes.EXHAUSTION_LEVEL.get());
            // The fallback of 4 keeps the division defined.
            if (maxExh <= 0) maxExh = 4;
            float exhaustion = player.m_36324_().m_150380_();

            // Clamping to one threshold keeps the strip within the bar, even though stored
            // exhaustion can run higher.
            int pWidthEx = (int)Math.round(77 * (Math.min(exhaustion, (float)maxExh) / maxExh));
            double fEx = xStart + (rightHandSide() ? rightAnchor - pWidthEx : 0);

            RenderSystem.enableBlend();
            // Drawn at quarter opacity, after which the shader color returns to opaque so later
            // drawing is not faded.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 0.25F);
            ModUtils.drawTexturedModalRect(matrices, (int)fEx + 2, yStart + 1, 1, 28, pWidthEx, 9);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.disableBlend();
        }
        Color.reset();
    }
}
