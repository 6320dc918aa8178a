// Stand-in of classicbar's ModUtils: draws from its bar texture.
package tfar.classicbar.util;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ModUtils {
    public static final ResourceLocation ICON_BAR = new ResourceLocation("classicbar", "textures/gui/health_bars.png");

    public static void drawTexturedModalRect(GuiGraphics graphics, int x, int y, int textureX, int textureY, int width, int height) { graphics.m_280218_(ICON_BAR, x, y, textureX, textureY, width, height); }
}
