/*
 * Carries one saturation float from server to client. encode and decode move it through the buffer
 * as a single float, in the same order. handle applies it by calling m_38717_ on what m_36324_
 * returns from client.f_91074_.
 */
package daydream.reform.Savor.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class MessageSaturation {
    private final float saturation;

    public MessageSaturation(float saturation) {
        this.saturation = saturation;
    }

    public static void encode(MessageSaturation msg, FriendlyByteBuf buffer) {
        buffer.writeFloat(msg.saturation);
    }

    public static MessageSaturation decode(FriendlyByteBuf buffer) {
        return new MessageSaturation(buffer.readFloat());
    }

    public static void handle(MessageSaturation msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the update on the client's main thread rather than the network thread.
        ctx.get().enqueueWork(() -> {
            Minecraft client = Minecraft.m_91087_();
            // When f_91074_ is null the value is dropped.
            if (client.f_91074_ != null) {
                client.f_91074_.m_36324_().m_38717_(msg.saturation);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
