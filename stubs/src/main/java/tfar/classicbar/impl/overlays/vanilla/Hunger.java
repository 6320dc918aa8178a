// Stand-in of classicbar's hunger bar, sized for vanilla's 20 food. The mod's HungerMixin
// overwrites these three methods; its own drawing is left out.
package tfar.classicbar.impl.overlays.vanilla;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import tfar.classicbar.impl.BarOverlayImpl;

public class Hunger extends BarOverlayImpl {
    public Hunger() { super("food_data"); }

    public double getBarWidth(Player player) { return 77.0 * player.m_36324_().m_38702_() / 20; }

    public int getSatBarWidth(Player player) { return (int) Math.ceil(77 * player.m_36324_().m_38722_() / 20); }

    public void renderBar(ForgeGui gui, GuiGraphics graphics, Player player, int screenWidth, int screenHeight, int vOffset) { }
}
