/*
 * Listens to three living-entity events. A managed mob that kills something is healed and may gain
 * experience from its victim. Experience dropped by any dying mob is rescaled. Target changes that
 * OrganicMobRules forbids are cancelled.
 */
package com.fentetia.organic;

import com.fentetia.ModMain;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;

@EventBusSubscriber(modid = ModMain.MODID)
public final class OrganicCombatEvents {

    private OrganicCombatEvents() {
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        Entity killer = event.getSource().getEntity();
        if (!(killer instanceof Mob mob) || !OrganicMobRules.isManaged(mob)) {
            return;
        }

        // The heal happens for every managed killer, even one that gains no experience from kills.
        mob.setHealth(mob.getMaxHealth());

        if (!OrganicMobRules.gainsXpFromKills(mob)) {
            return;
        }

        LivingEntity victim = event.getEntity();
        MobEvolution.of(mob).gainXp(OrganicKillXp.organicRewardForVictim(victim));
    }

    @SubscribeEvent
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        if (!(event.getEntity() instanceof Mob)) {
            return;
        }
        // Replaces the drop for every mob victim with a value computed from the original,
        // unmodified experience.
        event.setDroppedExperience(OrganicKillXp.scaledPlayerDrop(event.getOriginalExperience(), event.getEntity()));
    }

    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        if (!(event.getEntity() instanceof Mob hunter)) {
            return;
        }
        LivingEntity target = event.getNewAboutToBeSetTarget();
        // A null target means the mob is clearing its target, which is always allowed.
        if (target != null && !OrganicMobRules.canTarget(hunter, target)) {
            event.setCanceled(true);
        }
    }
}
