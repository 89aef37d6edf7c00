// Stand-in for DataFixerUpper's record codec builder: a record is encoded as a map of its fields.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void write(Map<String, Object> map, O value) {
        field.write(map, getter.apply(value));
    }

    public static final class Instance<O> {
        /**
         * Only three-field groups exist here, whereas DataFixerUpper's Instance.group takes from
         * one to sixteen fields.
         */
        public <F1, F2, F3> P3<O, F1, F2, F3> group(
                RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
        public Codec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
            return Codec.of(value -> {
                Map<String, Object> map = new LinkedHashMap<>();
                f1.write(map, value);
                f2.write(map, value);
                f3.write(map, value);
                return map;
            }, data -> {
                Map<?, ?> map = (Map<?, ?>) data;
                return constructor.apply(f1.field.read(map), f2.field.read(map), f3.field.read(map));
            });
        }
    }
}
