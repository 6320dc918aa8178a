/*
 * Opens the savor:main channel, registers MessageSaturation on it as id 0 in init, and sends any
 * message to a single ServerPlayer.
 */
package daydream.reform.Savor.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class SavorNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both acceptance predicates require the other side's version to equal "1".
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("savor", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    public static void init() {
        CHANNEL.registerMessage(0, MessageSaturation.class, MessageSaturation::encode, MessageSaturation::decode, MessageSaturation::handle);
    }

    /**
     * Only classes registered in init can be sent, and the PLAYER distributor targets just the
     * given player.
     */
    public static void sendToPlayer(Object message, ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
