// Stand-in for DataFixerUpper's codec: values are encoded to plain Java maps, numbers and booleans.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of(value -> value, data -> ((Number) data).intValue());
    Codec<Double> DOUBLE = of(value -> value, data -> ((Number) data).doubleValue());
    Codec<Boolean> BOOL = of(value -> value, data -> (Boolean) data);

    Object encode(A value);

    /**
     * Returns the value itself rather than a DataResult as in DataFixerUpper, so bad input throws
     * ClassCastException instead.
     */
    A decode(Object data);

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(this, name, defaultValue);
    }

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(Object data) {
                return decoder.apply(data);
            }
        };
    }
}
