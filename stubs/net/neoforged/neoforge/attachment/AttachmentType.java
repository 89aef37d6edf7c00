// Stand-in for NeoForge's data attachment type: a default value and the codec it is saved with.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;

import java.util.function.BiPredicate;
import java.util.function.Supplier;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;

public final class AttachmentType<T> {
    private final Supplier<T> defaultValue;
    private final Codec<T> codec;

    private AttachmentType(Supplier<T> defaultValue, Codec<T> codec) {
        this.defaultValue = defaultValue;
        this.codec = codec;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(defaultValue);
    }

    public T createDefault() {
        return defaultValue.get();
    }

    public boolean isSerializable() {
        return codec != null;
    }

    @SuppressWarnings("unchecked")
    public Object encode(Object value) {
        return codec.encode((T) value);
    }

    public T decode(Object data) {
        return codec.decode(data);
    }

    public static final class Builder<T> {
        private final Supplier<T> defaultValue;
        private Codec<T> codec;

        private Builder(Supplier<T> defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Builder<T> serialize(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        /**
         * Both arguments are ignored, so unlike NeoForge nothing is ever synced to players.
         */
        public Builder<T> sync(BiPredicate<Object, ServerPlayer> sendToPlayer, StreamCodec<?, T> streamCodec) {
            return this;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(defaultValue, codec);
        }
    }
}
