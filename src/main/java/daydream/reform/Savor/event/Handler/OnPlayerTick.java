/*
 * At the end of each server player tick, sends that player a MessageSaturation with the current
 * saturation whenever it differs from the last value sent, tracked per UUID in a static map.
 */
package daydream.reform.Savor.event.Handler;

import daydream.reform.Savor.network.MessageSaturation;
import daydream.reform.Savor.network.SavorNetwork;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "savor")
public class OnPlayerTick {
    // 服务端记录每个玩家上次同步的饱和度，避免重复发包
    private static final HashMap<UUID, Float> lastSaturation = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer serverPlayer)) return;

        // 仅在服务器端进行计算和发包
        float currentSat = serverPlayer.m_36324_().m_38722_();

        // 只有饱和度发生变化时才发包给客户端同步
        UUID uuid = serverPlayer.m_20148_();
        // lastSaturation.get unboxes against the float, so the check compares values; the first
        // tick seen for a UUID always sends.
        if (!lastSaturation.containsKey(uuid) || lastSaturation.get(uuid) != currentSat) {
            SavorNetwork.sendToPlayer(new MessageSaturation(currentSat), serverPlayer);
            lastSaturation.put(uuid, currentSat);
        }
    }
}
