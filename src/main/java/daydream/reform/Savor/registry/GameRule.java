/*
 * Defines five integer game rules in the PLAYER category, each with a default and an allowed
 * range. The static keys stay null until register runs, so it must be called before any key is
 * read.
 */
package daydream.reform.Savor.registry;

import net.minecraft.world.level.GameRules;

public class GameRule {
    public static GameRules.Key<GameRules.IntegerValue> RULE_RAPID_REGEN_INTERVAL;
    public static GameRules.Key<GameRules.IntegerValue> RULE_NORMAL_REGEN_INTERVAL;
    public static GameRules.Key<GameRules.IntegerValue> RULE_STARVE_DAMAGE_INTERVAL;
    public static GameRules.Key<GameRules.IntegerValue> RULE_REGEN_MODIFIER;
    public static GameRules.Key<GameRules.IntegerValue> RULE_FOOD_DAMAGE_MODIFIER;

    public static void register() {
        RULE_RAPID_REGEN_INTERVAL = registerInt("naturals.RapidRegenInterval", 10, 1, 20);
        RULE_NORMAL_REGEN_INTERVAL = registerInt("naturals.NormalRegenInterval", 80, 20, 36000);
        RULE_STARVE_DAMAGE_INTERVAL = registerInt("naturals.StarveDamageInterval", 80, 5, 36000);
        RULE_REGEN_MODIFIER = registerInt("naturals.RegenModifier", 1, 1, 36000);
        RULE_FOOD_DAMAGE_MODIFIER = registerInt("naturals.StarveDamageModifier", 1, 1, 36000);
    }

    /**
     * The callback passed to m_46294_ reads the value with m_46288_ and writes back a clamped
     * value only when it lies outside min..max. For NormalRegenInterval, 10 becomes max(20,
     * min(36000, 10)) = 20, while 500 is left alone.
     */
    private static GameRules.Key<GameRules.IntegerValue> registerInt(String name, int defaultValue, int min, int max) {
        return GameRules.m_46189_(name, GameRules.Category.PLAYER, GameRules.IntegerValue.m_46294_(defaultValue, (server, value) -> {
            int current = value.m_46288_();
            if (current < min || current > max) {
                int clamped = Math.max(min, Math.min(max, current));
                value.m_151489_(clamped, server);
            }
        }));
    }
}
