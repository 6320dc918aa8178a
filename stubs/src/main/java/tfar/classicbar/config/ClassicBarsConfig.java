// Stand-in of classicbar's config: the options the hunger bar reads, at their defaults.
package tfar.classicbar.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClassicBarsConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.BooleanValue showSaturationBar = BUILDER.define("showSaturationBar", true);
    public static final ForgeConfigSpec.BooleanValue showHeldFoodOverlay = BUILDER.define("showHeldFoodOverlay", true);
    public static final ForgeConfigSpec.BooleanValue showExhaustionOverlay = BUILDER.define("showExhaustionOverlay", true);
    public static final ForgeConfigSpec.DoubleValue transitionSpeed = BUILDER.defineInRange("transitionSpeed", 3.0, 0.0, Double.MAX_VALUE);
}
