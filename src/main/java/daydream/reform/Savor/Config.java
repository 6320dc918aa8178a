/*
 * Declares the mod's config spec: a static initializer opens a "Savor" section, defines two
 * boolean toggles and seven bounded doubles, each with a Chinese and an English comment, then
 * closes the section and builds SPEC. Other handlers read values through get(), such as
 * OnPlayerJoin reading MAX_FOOD, EXHAUSTION and BASE_SATURATION and OnPlayerClone reading
 * RESPAWN_FOOD.
 */
package daydream.reform.Savor;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "savor", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    public static final ForgeConfigSpec.BooleanValue EAT;
    public static final ForgeConfigSpec.BooleanValue HEALTHY;
    public static final ForgeConfigSpec.DoubleValue SPRINT;
    public static final ForgeConfigSpec.DoubleValue RESPAWN_FOOD;
    public static final ForgeConfigSpec.DoubleValue MAX_FOOD;
    public static final ForgeConfigSpec.DoubleValue EXHAUSTION;
    public static final ForgeConfigSpec.DoubleValue BASE_SATURATION;
    public static final ForgeConfigSpec.DoubleValue HEALTH_BENCHMARK;
    public static final ForgeConfigSpec.DoubleValue MINIMUM_HEALING;
    /**
     * Declared above the static block because static initializers run in text order, so the
     * builder exists before the block pushes onto it.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    // 在这里定义我们的配置项
    static {
        // Every entry defined until the pop below is nested under the "Savor" key.
        BUILDER.push("Savor");

        EAT = BUILDER
                .comment("玩家是否可以在饱和度充满前持续食用食物")
                .comment("Whether the player can keep eating until saturation is full")
                .define("Always eat", true);

        HEALTHY = BUILDER
                .comment("玩家生命回复时是否根据饱食度上限调整回复量和消耗量")
                .comment("Whether health regeneration scales with max food level")
                .define("Scaled healing", true);

        SPRINT = BUILDER
                .comment("玩家饱食度低于该饱食度时禁止疾跑")
                .comment("The food level below which sprinting is disabled")
                .defineInRange("Food Level Limited", 6.0, 0.0, 20.0);

        // OnPlayerJoin truncates this to an int for the starting food, so 20.5 gives 20; the floor
        // of 6 equals the default sprint threshold.
        MAX_FOOD = BUILDER
                .comment("玩家第一次加入世界时饱食度上限及饱食度")
                .comment("Max food level and initial food when player first joins")
                .defineInRange("Food Level", 20.0, 6.0, 512.0);

        BASE_SATURATION = BUILDER
                .comment("玩家第一次加入世界及复活时的饱和度")
                .comment("Base saturation when player first joins or respawns")
                .defineInRange("Base Saturation Level", 5.0, 0.0, 512.0);

        EXHAUSTION = BUILDER
                .comment("玩家对饱食度和饱和度的消耗度")
                .comment("Exhaustion cost for food and saturation consumption")
                .defineInRange("Exhaustion Level", 4.0, 0.25, 64.0);

        // A ratio of the old max food: with max 30 and 0.5, OnPlayerClone restores (int) 15.0 =
        // 15.
        RESPAWN_FOOD = BUILDER
                .comment("玩家重生时恢复的饱食度相当于饱食度上限的比例")
                .comment("Ratio of max food restored on respawn")
                .defineInRange("Respawn Food Restore", 1.0, 0.0, 1.0);

        HEALTH_BENCHMARK = BUILDER
                .comment("玩家开始高速回复生命时的饱食度相当于饱食度上限的比例")
                .comment("Food level ratio required for fast health regeneration")
                .defineInRange("Health Recovery Benchmark", 1.0, 0, 1.0);

        MINIMUM_HEALING = BUILDER
                .comment("玩家开始回复生命时的饱食度相当于饱食度上限的比例")
                .comment("Minimum food level ratio to start health regeneration")
                .defineInRange("Food Level Lower Limit", 0.9, 0.0, 1.0);

        BUILDER.pop();

        // Built after pop so the finished spec holds every entry and the section is closed.
        SPEC = BUILDER.build();
    }
}
