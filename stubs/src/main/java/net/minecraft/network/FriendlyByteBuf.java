// Stand-in of Minecraft's FriendlyByteBuf: a byte buffer written, then read, in order.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private int readerIndex;

    public FriendlyByteBuf writeFloat(float value) {
        bytes.putFloat(value);
        return this;
    }

    public float readFloat() {
        float value = bytes.getFloat(readerIndex);
        readerIndex += 4;
        return value;
    }
}
