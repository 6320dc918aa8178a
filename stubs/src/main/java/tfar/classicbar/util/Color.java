// Stand-in of classicbar's Color: sets the shader colour that bars are drawn with.
package tfar.classicbar.util;

import com.mojang.blaze3d.systems.RenderSystem;

public class Color {
    private final float red;
    private final float green;
    private final float blue;

    public Color(int rgb) {
        this.red = (rgb >> 16 & 255) / 255.0F;
        this.green = (rgb >> 8 & 255) / 255.0F;
        this.blue = (rgb & 255) / 255.0F;
    }

    public static void reset() { RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F); }

    public void color2Gl() { color2Gla(1.0F); }

    public void color2Gla(float alpha) { RenderSystem.setShaderColor(red, green, blue, alpha); }
}
