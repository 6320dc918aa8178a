// Stand-in of Forge's VanillaGuiOverlay: the air and food overlays, with the y of their row.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    AIR_LEVEL("air_level", 49), FOOD_LEVEL("food_level", 39);

    private final NamedGuiOverlay type;
    public final int bottomOffset;

    VanillaGuiOverlay(String id, int bottomOffset) {
        this.type = new NamedGuiOverlay(new ResourceLocation("minecraft", id));
        this.bottomOffset = bottomOffset;
    }

    public ResourceLocation id() { return type.id(); }

    public NamedGuiOverlay type() { return type; }
}
