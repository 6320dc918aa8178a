/*
 * On the server, when a player is cloned after death, copies the three food attribute values of
 * the old body into the new one's base values, carries over the first-join flag, and then resets
 * food data: food becomes old max food times RESPAWN_FOOD truncated, so max 25 with 0.5 gives 12,
 * exhaustion becomes 0 and saturation the old base saturation.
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

@Mod.EventBusSubscriber(modid = "savor", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OnPlayerClone {
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (event.getEntity().m_20193_().f_46443_) return;
        // Clones not caused by death are left untouched.
        if (!event.isWasDeath()) return;

        Player oldPlayer = event.getOriginal();
        Player newPlayer = event.getEntity();

        // 1. 获取旧数据
        double oldMaxFood = oldPlayer.m_21133_(Attributes.MAX_FOOD_LEVEL.get());
        // All old values are read before any new base value is set, and the respawn food uses the
        // old max rather than the new attribute.
        double oldExhaustion = oldPlayer.m_21133_(Attributes.EXHAUSTION_LEVEL.get());
        double oldBaseSaturation = oldPlayer.m_21133_(Attributes.BASE_SATURATION_LEVEL.get());

        // 2. 同步属性数据
        AttributeInstance maxFoodInstance = newPlayer.m_21051_(Attributes.MAX_FOOD_LEVEL.get());
        AttributeInstance exhaustionInstance = newPlayer.m_21051_(Attributes.EXHAUSTION_LEVEL.get());
        AttributeInstance baseSaturationInstance = newPlayer.m_21051_(Attributes.BASE_SATURATION_LEVEL.get());

        if (maxFoodInstance != null) maxFoodInstance.m_22100_(oldMaxFood);
        if (exhaustionInstance != null) exhaustionInstance.m_22100_(oldExhaustion);
        if (baseSaturationInstance != null) baseSaturationInstance.m_22100_(oldBaseSaturation);

        // 3. 同步首次加入标记
        CompoundTag oldData = oldPlayer.getPersistentData();
        CompoundTag newData = newPlayer.getPersistentData();
        // Without the copied flag the next login would take the respawned player as new and
        // reapply the config values.
        newData.m_128379_("savor.foodlevel", oldData.m_128471_("savor.foodlevel"));

        // --- 应用重生计算规则 ---
        FoodData foodData = newPlayer.m_36324_();

        // 从配置文件获取百分比 (默认为 1.0)
        float respawnPercent = Config.RESPAWN_FOOD.get().floatValue();

        // 计算重生饥饿度：旧上限 * 百分比
        int respawnFood = (int) (oldMaxFood * respawnPercent);

        // 设置玩家状态
        foodData.m_38705_(respawnFood);
        // 重生时消耗度清零
        foodData.m_150378_(0.0f);
        // 饱和度设为基础饱和度
        foodData.m_38717_((float) oldBaseSaturation);
    }
}
