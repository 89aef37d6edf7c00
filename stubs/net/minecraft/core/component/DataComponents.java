// Stand-in for Minecraft's data component types.
package net.minecraft.core.component;

import net.minecraft.world.item.component.Unbreakable;

public final class DataComponents {
    public static final DataComponentType<Unbreakable> UNBREAKABLE = new DataComponentType<>();

    private DataComponents() {
    }
}
