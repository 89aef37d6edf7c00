/*
 * Whenever a managed mob's equipment changes, protects whatever now sits in the changed slot, so
 * picked-up or swapped items become unbreakable too.
 */
package com.fentetia.organic;

import com.fentetia.ModMain;

import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

@EventBusSubscriber(modid = ModMain.MODID)
public final class OrganicEquipmentEvents {
    private OrganicEquipmentEvents() {
    }

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (event.getEntity() instanceof Mob mob && OrganicMobRules.isManaged(mob)) {
            // Reads the stack from the mob, so the item actually in the slot after the change is
            // the one protected.
            OrganicEquipment.protect(mob.getItemBySlot(event.getSlot()));
        }
    }
}
