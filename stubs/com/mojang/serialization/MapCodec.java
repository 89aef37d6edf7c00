// Stand-in for DataFixerUpper's map codec: one named field that falls back to its default when missing.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

public final class MapCodec<A> {
    private final Codec<A> codec;
    private final String name;
    private final A defaultValue;

    MapCodec(Codec<A> codec, String name, A defaultValue) {
        this.codec = codec;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public void write(Map<String, Object> map, A value) {
        // Always writes the field, whereas DataFixerUpper's optionalFieldOf leaves out a value
        // equal to the default.
        map.put(name, codec.encode(value));
    }

    public A read(Map<?, ?> map) {
        return map.containsKey(name) ? codec.decode(map.get(name)) : defaultValue;
    }
}
