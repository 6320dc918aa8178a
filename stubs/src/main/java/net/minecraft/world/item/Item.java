// Stand-in of Minecraft's Item: food or not.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;

public class Item {
    private final FoodProperties food;

    /**
     * Takes the food directly, where Minecraft's Item takes Item.Properties.
     */
    public Item(FoodProperties food) { this.food = food; }

    public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) { return food; }
}
