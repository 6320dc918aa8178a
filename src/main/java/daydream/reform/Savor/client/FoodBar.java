/*
 * Replaces the vanilla food bar with a bar of 11-pixel icons and lifts the air bar 11 pixels to
 * fit it, except when a mod with id classicbar is loaded. The food handler cancels the vanilla
 * overlay and calls render11pxOverlay, which draws up to ten icons worth two points each and folds
 * values above 20 into tiers with a multiplier label. The air Pre handler pushes a translated pose
 * and the Post handler pops it under the same classicbar test, keeping the two paired.
 */
package daydream.reform.Savor.client;

import com.mojang.blaze3d.systems.RenderSystem;

import daydream.reform.Savor.registry.Attributes;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.LoadingModList;

@Mod.EventBusSubscriber(modid = "savor", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FoodBar {

    // 游戏内外观路径：assets/savor/textures/gui/food_bar.png
    private static final ResourceLocation CUSTOM_ICONS = new ResourceLocation("savor", "textures/gui/food_bar.png");

    private static final Random RANDOM = new Random();

    // HIGHEST 优先级：最早接管原版饥饿条的渲染
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderGuiOverlayPre(RenderGuiOverlayEvent.Pre event) {
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.FOOD_LEVEL.id())) return;
        if (event.isCanceled()) return;

        // 已安装 classicbar 时不接管饥饿条
        if (LoadingModList.get().getModFileById("classicbar") != null) {
            return;
        }

        // 取消原版饥饿条
        event.setCanceled(true);

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || player.m_5833_()) return;

        render11pxOverlay(event.getGuiGraphics(), player, event.getWindow().m_85445_(), event.getWindow().m_85446_());
    }

    // 将气泡条整体上移 11 个像素
    @SubscribeEvent
    public static void onRenderAirOverlayPre(RenderGuiOverlayEvent.Pre event) {
        if (event.getOverlay().id().equals(VanillaGuiOverlay.AIR_LEVEL.id())) {
            if (LoadingModList.get().getModFileById("classicbar") == null) {
                // 推入矩阵，向上移动 11 个像素
                event.getGuiGraphics().m_280168_().m_85836_();
                event.getGuiGraphics().m_280168_().m_252880_(0.0F, -11.0F, 0.0F);
            }

        }
    }

    @SubscribeEvent
    public static void onRenderAirOverlayPost(RenderGuiOverlayEvent.Post event) {
        // 气泡条渲染结束后，将向上移动 11 个像素的矩阵推出
        if (event.getOverlay().id().equals(VanillaGuiOverlay.AIR_LEVEL.id())) {
            if (LoadingModList.get().getModFileById("classicbar") == null) {
                event.getGuiGraphics().m_280168_().m_85849_();
            }

        }
    }

    private static void render11pxOverlay(GuiGraphics guiGraphics, Player player, int width, int height) {
        FoodData foodData = player.m_36324_();
        int foodLevel = foodData.m_38702_();
        float saturationLevel = foodData.m_38722_();
        double maxFood = player.m_21133_(Attributes.MAX_FOOD_LEVEL.get());

        // 检查玩家是否有饥饿效果
        boolean hasHunger = player.m_21023_(MobEffects.f_19612_);

        // 饱和度与饱食度均按每层 20 点分层显示
        int satTier = saturationLevel <= 0 ? 0 : (int) ((saturationLevel - 0.01f) / 20);
        // Subtracting 0.01 before dividing keeps exact multiples of 20 in the lower tier:
        // saturation 20 gives tier 0 and remainder 20, while 20.5 gives tier 1 and remainder 0.5.
        float satRemainder = saturationLevel <= 0 ? 0 : ((saturationLevel - 0.01f) % 20) + 0.01f;

        // Same shift for whole numbers: food 20 gives tier 0 and remainder 20, food 21 gives tier
        // 1 and remainder 1, food 40 gives tier 1 and remainder 20.
        int foodTier = foodLevel <= 0 ? 0 : ((foodLevel - 1) / 20);
        int foodRemainder = foodLevel <= 0 ? 0 : ((foodLevel - 1) % 20) + 1;

        int xStart = width / 2 + 91;
        int yStart = height - 39;

        // Below 20 max food the row shrinks to one icon per two points, rounding up: max 7 gives
        // ceil(3.5) = 4 icons.
        int baseIconCount = maxFood >= 20 ? 10 : (int) Math.ceil(maxFood / 2.0);

        RenderSystem.enableBlend();

        // 绘制 10 个基础饥饿图标
        for (int i = 0; i < 10; i++) {
            if (i < baseIconCount) {
                int x = xStart - i * 8 - 11;
                int y = yStart;

                // 饱食度抖动
                if (hasHunger) {
                    y += (int) (Math.sin(player.f_19797_ * 0.6 + i) * 2);
                } else if (saturationLevel <= 0.0f && player.f_19797_ % (foodLevel * 3 + 1) == 0) {
                    // With no saturation, icons move one pixel up or down when the tick count is
                    // divisible by foodLevel * 3 + 1, so lower food shakes more often; at food 0
                    // it happens every tick.
                    y += RANDOM.nextInt(3) - 1;
                }

                // Icons lift 2 pixels for 6 of every 20 ticks while the saturation left in the
                // current 20-point layer is under 0.6.
                if (saturationLevel > 0.0f && saturationLevel % 20.0f > 0.0f && saturationLevel % 20.0f < 0.6f && player.f_19797_ % 20 < 6) {
                    y -= 2;
                }

                // 只有一层时绘制空框背景，否则绘制多层背景
                if (foodTier <= 0 && satTier <= 0) {
                    // 处理奇数 maxFood（如 19），最后一格只能显示半个
                    int emptyU = (i == baseIconCount - 1) && ((int) maxFood % 2 != 0) ? 11 : 0;
                    // Empty frames come from row 33, or row 44 under hunger; u 11 is the half
                    // frame, so max 19 ends in a half icon.
                    drawIcon11(guiGraphics, x, y, emptyU, hasHunger ? 44 : 33);
                } else {
                    drawIcon11(guiGraphics, x, y, 0, 22);
                }

                // 绘制基础饥饿层
                int fValue = foodRemainder - i * 2;
                if (fValue > 0) {
                    // Each slot covers two points: remainder 5 draws full icons at slots 0 and 1
                    // (values 5 and 3), a half at slot 2 (value 1) and nothing beyond.
                    int u = (fValue == 1) ? 11 : 0;
                    int v = (foodTier > 0) ? 22 : (hasHunger ? 11 : 0);
                    drawIcon11(guiGraphics, x, y, u, v);
                }

                // 绘制饱和度
                if (saturationLevel > 0.0f) {
                    if (satTier > 0) {
                        drawIcon11(guiGraphics, x, y, 22, 22);
                    }
                    float sValue = satRemainder - i * 2;
                    if (sValue > 0) {
                        // A leftover of 1 or less, such as 0.5, picks the half saturation icon at
                        // u 33.
                        int u = (sValue <= 1) ? 33 : 22;
                        int v = hasHunger ? 11 : 0;
                        drawIcon11(guiGraphics, x, y, u, v);
                    }
                }
            }
        }

        // 绘制倍数
        String text = "";
        int foodLayers = (foodLevel + 19) / 20;
        int satLayers = (int) Math.ceil(saturationLevel / 20.0f);

        if (player.m_6047_()) {
            text = "×" + (int) Math.ceil(maxFood / 20.0);
        } else if (foodLayers > 1 || satLayers > 1) {
            if (foodLayers > 1 && satLayers > 1) {
                text = "×" + foodLayers + "/" + satLayers;
            } else {
                text = "×" + (foodLayers > 1 ? foodLayers : satLayers);
            }
        }
        if (!text.isEmpty()) {
            guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, text, xStart + 2, yStart + 2, 0xFFFFAA00, true);
        }

        RenderSystem.disableBlend();
    }

    /**
     * Cuts one 11 by 11 cell, so u 0, 11, 22 and 33 select the four columns and v 0 to 44 the five
     * rows.
     */
    private static void drawIcon11(GuiGraphics guiGraphics, int x, int y, int u, int v) {
        // 纹理尺寸 44x55
        guiGraphics.m_280163_(CUSTOM_ICONS, x, y, u, v, 11, 11, 44, 55);
    }
}
