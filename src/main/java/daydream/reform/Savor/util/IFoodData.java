package daydream.reform.Savor.util;

import net.minecraft.world.entity.player.Player;

/**
 * Interface for FoodData extensions to get access to the player.
 */
public interface IFoodData {
    /**
     * Attaches the owning player; implementations decide how null or repeated calls are handled.
     */
    void setPlayer(Player player);
}
