/*
 * Declares three ranged attributes in a deferred register under the savor namespace. register
 * attaches that register to the given event bus, after which the RegistryObject fields can
 * resolve.
 */
package daydream.reform.Savor.registry;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "savor", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Attributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES =
            DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "savor");

    /**
     * Default 20, lower bound 6, upper bound Integer.MAX_VALUE. RangedAttribute clamps values into
     * that range, so 3 becomes 6.
     */
    public static final RegistryObject<Attribute> MAX_FOOD_LEVEL = ATTRIBUTES.register("generic.max_food_level",
            () -> new RangedAttribute("attribute.name.generic.max_food_level", 20.0, 6.0, Integer.MAX_VALUE).m_22084_(true));

    /**
     * Default 4.0 with a range of 0.25 to 1048576, so 0 is raised to 0.25.
     */
    public static final RegistryObject<Attribute> EXHAUSTION_LEVEL = ATTRIBUTES.register("generic.exhaustion_level",
            () -> new RangedAttribute("attribute.name.generic.exhaustion_level", 4.0, 0.25, 1048576).m_22084_(true));

    /**
     * Default 5.0, and zero is allowed as the lower bound.
     */
    public static final RegistryObject<Attribute> BASE_SATURATION_LEVEL = ATTRIBUTES.register("generic.base_saturation_level",
            () -> new RangedAttribute("attribute.name.generic.base_saturation_level", 5.0, 0.0, Integer.MAX_VALUE).m_22084_(true));

    public static void register(IEventBus eventBus) {
        ATTRIBUTES.register(eventBus);
    }
}
