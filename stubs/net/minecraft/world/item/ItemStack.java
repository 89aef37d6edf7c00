// Stand-in for Minecraft's item stack, reduced to its durability and data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(0);

    private final int maxDamage;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int damage;

    public ItemStack(int maxDamage) {
        this.maxDamage = maxDamage;
    }

    public boolean isEmpty() {
        // Only EMPTY counts as empty; Minecraft also counts air or zero count.
        return this == EMPTY;
    }

    public boolean isDamageableItem() {
        return maxDamage > 0 && !has(DataComponents.UNBREAKABLE);
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        // Unlike Minecraft, not clamped to 0..maxDamage.
        this.damage = damage;
    }

    public boolean has(DataComponentType<?> type) {
        return components.containsKey(type);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    public void remove(DataComponentType<?> type) {
        components.remove(type);
    }
}
