// Stand-in of Minecraft's LocalPlayer, the client's own player.
package net.minecraft.client.player;

import java.util.UUID;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, UUID id) { super(level, id); }

    /** Whether the player has food enough to start sprinting. */
    public boolean hasEnoughFoodToStartSprinting() { return (float) m_36324_().m_38702_() > 6.0F; }
}
