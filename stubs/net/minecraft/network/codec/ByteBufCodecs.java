// Stand-in for Minecraft's basic network codecs.
package net.minecraft.network.codec;

public final class ByteBufCodecs {
    /**
     * These codecs hold no encode or decode logic, unlike Minecraft's, which write and read
     * values.
     */
    public static final StreamCodec<Object, Integer> VAR_INT = new StreamCodec<>() {
    };
    public static final StreamCodec<Object, Double> DOUBLE = new StreamCodec<>() {
    };
    public static final StreamCodec<Object, Boolean> BOOL = new StreamCodec<>() {
    };

    private ByteBufCodecs() {
    }
}
