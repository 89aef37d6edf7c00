// Stand-in for Minecraft's registry holder: here an identity for what it holds.
package net.minecraft.core;

public final class Holder<T> {
    public boolean is(Holder<T> other) {
        return this == other;
    }
}
