/*
 * On the server at login, gives a player the configured food settings once, using a boolean in
 * persistent data as the first-join marker that OnPlayerClone carries across deaths.
 * applyConfigToPlayer sets the base values of the max food, exhaustion and base saturation
 * attributes from Config, then fills food to the configured max and saturation to the configured
 * base.
 */
package daydream.reform.Savor.event.Handler;

import daydream.reform.Savor.Config;
import daydream.reform.Savor.registry.Attributes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "savor")
public class OnPlayerJoin {
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        if (player.m_20193_().f_46443_) return;

        // 检查玩家是否是首次加入
        CompoundTag persistentData = player.getPersistentData();
        // 使用模组名+标识符作为 Key
        String modDataKey_Food = "savor.foodlevel";
        // Config applies only while the flag is unset; it is set right after, so later logins skip
        // this.
        if (!persistentData.m_128471_(modDataKey_Food)) {
            // 这是玩家第一次加入，应用配置文件的设定
            applyConfigToPlayer(player);
            // 设置标识，防止下次读取存档时重复设置
            persistentData.m_128379_(modDataKey_Food, true);
        }
    }

    private static void applyConfigToPlayer(Player player) {
        FoodData foodData = player.m_36324_();

        // 1. 设定最大饥饿度 (属性基础值)
        AttributeInstance maxFood = player.m_21051_(Attributes.MAX_FOOD_LEVEL.get());
        if (maxFood != null) {
            maxFood.m_22100_(Config.MAX_FOOD.get());
        }

        // 2. 设定消耗度 (属性基础值)
        AttributeInstance exhaustion = player.m_21051_(Attributes.EXHAUSTION_LEVEL.get());
        if (exhaustion != null) {
            exhaustion.m_22100_(Config.EXHAUSTION.get());
        }

        // 3. 设定基础饱和度 (属性基础值)
        AttributeInstance baseSaturation = player.m_21051_(Attributes.BASE_SATURATION_LEVEL.get());
        if (baseSaturation != null) {
            double configSaturation = Config.BASE_SATURATION.get();
            // Stays 0 if the max food attribute is missing, which clamps base saturation to 0.
            double finalMaxFoodValue = 0.0;
            // 'maxFood' 变量可能是 null，需要先检查。
            if (maxFood != null) {
                finalMaxFoodValue = maxFood.m_22135_();
            }
            // 使用 Java 的 Math.min 来获取两个 double 值中的较小者。
            double finalBaseSaturation = Math.min(configSaturation, finalMaxFoodValue);
            // Clamped to the max food value read back after step 1: config 5 with max 20 gives 5,
            // config 30 with max 20 gives 20.
            baseSaturation.m_22100_(finalBaseSaturation);
        }

        // 4. 设置当前饥饿度为上限，饱和度为基础值
        // 主动设置饥饿度 (取整)
        int maxFoodLevel = Config.MAX_FOOD.get().intValue();
        // intValue truncates, so a configured 20.9 gives food 20.
        foodData.m_38705_(maxFoodLevel);

        // 饱和度设置为 Config 中定义的基础值
        float saturation = Config.BASE_SATURATION.get().floatValue();
        foodData.m_38717_(saturation);

    }
}
