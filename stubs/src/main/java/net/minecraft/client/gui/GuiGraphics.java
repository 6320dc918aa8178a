// Stand-in of Minecraft's GuiGraphics: prints and records each draw, with the pose translation applied.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public final List<String> draws = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }

    public void draw(String what, int x, int y) {
        float[] t = pose.translation();
        String line = what + " at " + (int) (x + t[0]) + "," + (int) (y + t[1]);
        draws.add(line);
        System.out.println(line);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { m_280218_(texture, x, y, (int) u, (int) v, width, height); }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        boolean found = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        draw("blit " + texture + (found ? "" : " (missing)") + " uv " + u + "," + v + " size " + width + "x" + height
                + " colour " + Arrays.toString(RenderSystem.getShaderColor()), x, y);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        draw("text \"" + text + "\" colour " + Integer.toHexString(color), x, y);
        // Returns x unchanged, while Minecraft's drawString returns the x where the drawn text
        // ends.
        return x;
    }
}
