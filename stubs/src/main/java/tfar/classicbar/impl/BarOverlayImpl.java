// Stand-in of classicbar's BarOverlayImpl: a 77 px bar on the right of the hotbar.
package tfar.classicbar.impl;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import tfar.classicbar.util.Color;
import tfar.classicbar.util.ModUtils;

public abstract class BarOverlayImpl {
    public BarOverlayImpl(String name) { }

    public boolean rightHandSide() { return true; }

    public int getHOffset() { return rightHandSide() ? 10 : -91; }

    /** The saturation colour. */
    public Color getPrimaryBarColor(int index, Player player) { return new Color(0xFFCC00); }

    /** The hunger colour. */
    public Color getSecondaryBarColor(int index, Player player) { return new Color(0xB34D00); }

    public void renderFullBarBackground(GuiGraphics graphics, int x, int y) { ModUtils.drawTexturedModalRect(graphics, x, y, 0, 0, 81, 9); }

    public void renderPartialBar(GuiGraphics graphics, double x, double y, double width) { ModUtils.drawTexturedModalRect(graphics, (int) x, (int) y, 2, 10, (int) width, 7); }
}
