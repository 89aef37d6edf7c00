/*
 * Keeps a mob's equipment durable. protect resets a damageable stack to zero damage and marks it
 * unbreakable. protectAll does this for every equipment slot, and restoreFragility removes the
 * marker again.
 */
package com.fentetia.organic;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Unbreakable;

public final class OrganicEquipment {
    /**
     * Shared component with its tooltip line hidden.
     */
    private static final Unbreakable UNBREAKABLE = new Unbreakable(false);

    private OrganicEquipment() {
    }

    public static void protectAll(Mob mob) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            protect(mob.getItemBySlot(slot));
        }
    }

    public static void protect(ItemStack stack) {
        if (stack.isEmpty() || !stack.isDamageableItem()) {
            return;
        }
        stack.setDamageValue(0);
        stack.set(DataComponents.UNBREAKABLE, UNBREAKABLE);
    }

    public static void restoreFragility(ItemStack stack) {
        if (!stack.isEmpty()) {
            // Only the unbreakable marker is removed; damage cleared by protect is not restored.
            stack.remove(DataComponents.UNBREAKABLE);
        }
    }

}
