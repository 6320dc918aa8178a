/*
 * Registers the mod's three food attributes on EntityType.f_20532_ during attribute modification,
 * so each such entity carries them.
 */
package daydream.reform.Savor.event.Handler;

import daydream.reform.Savor.registry.Attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "savor", bus = Mod.EventBusSubscriber.Bus.MOD)
public class OnAttributeModification {
    @SubscribeEvent
    public static void onAttributeModification(EntityAttributeModificationEvent event) {
        // 将自定义属性添加到玩家实体中
        event.add(EntityType.f_20532_, Attributes.MAX_FOOD_LEVEL.get());
        // The join and clone handlers look these up by attribute and skip any they get back as
        // null.
        event.add(EntityType.f_20532_, Attributes.EXHAUSTION_LEVEL.get());
        event.add(EntityType.f_20532_, Attributes.BASE_SATURATION_LEVEL.get());
    }
}
