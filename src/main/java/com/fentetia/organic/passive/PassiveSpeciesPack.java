/*
 * Turns eligible passive pathfinding mobs into defenders. install adds a retaliation target goal
 * and a melee goal. rally finds every living, eligible mob of the victim's type within 16 blocks,
 * installs goals on each, then points it at the attacker.
 */
package com.fentetia.organic.passive;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.phys.AABB;

public final class PassiveSpeciesPack {

    public static final double ALERT_RADIUS = 16.0;

    /**
     * These two priorities sit in separate selectors: hurt-by is in targetSelector and melee is in
     * goalSelector.
     */
    private static final int HURT_BY_PRIORITY = 1;
    private static final int MELEE_PRIORITY = 2;

    private PassiveSpeciesPack() {
    }

    public static void install(Mob mob) {
        if (!(mob instanceof PathfinderMob pathfinder)) {
            return;
        }
        if (!OrganicPassiveCombat.isEligible(mob) || hasPackGoals(mob)) {
            return;
        }

        OrganicPassiveCombat.applyBaseAttack(mob);
        pathfinder.targetSelector.addGoal(HURT_BY_PRIORITY, new PassivePackHurtByGoal(pathfinder));

        // Aquatic mobs chase at normal speed; land mobs chase at 1.25 times.
        double speed = OrganicPassiveCombat.isAquaticMob(mob) ? 1.0 : 1.25;
        pathfinder.goalSelector.addGoal(MELEE_PRIORITY, new PassivePackMeleeGoal(pathfinder, speed));
    }

    public static void rally(Mob victim, LivingEntity attacker) {
        if (!OrganicPassiveCombat.isEligible(victim) || !attacker.isAlive()) {
            return;
        }
        // Without this check, a same-type attacker would turn the group against its own kind.
        if (attacker.getType() == victim.getType()) {
            return;
        }

        // inflate grows each side by 16, so the box spans the victim's size plus 32 blocks on
        // every axis. The victim itself matches the filter and is enlisted too.
        AABB box = victim.getBoundingBox().inflate(ALERT_RADIUS);
        victim.level().getEntitiesOfClass(Mob.class, box, ally -> isSameSpeciesAlly(victim, ally))
                .forEach(ally -> enlist(ally, attacker));
    }

    private static void enlist(Mob ally, LivingEntity attacker) {
        install(ally);
        // setLastHurtByMob also gives the hurt-by goal an attacker to read, so the ally keeps
        // retaliating through that goal.
        ally.setTarget(attacker);
        ally.setLastHurtByMob(attacker);
    }

    private static boolean isSameSpeciesAlly(Mob victim, Mob candidate) {
        return candidate.isAlive()
                && candidate.getType() == victim.getType()
                && OrganicPassiveCombat.isEligible(candidate);
    }

    private static boolean hasPackGoals(Mob mob) {
        boolean hurt = false;
        boolean melee = false;
        for (WrappedGoal wrapped : mob.targetSelector.getAvailableGoals()) {
            if (wrapped.getGoal() instanceof PassivePackHurtByGoal) {
                hurt = true;
                break;
            }
        }
        for (WrappedGoal wrapped : mob.goalSelector.getAvailableGoals()) {
            if (wrapped.getGoal() instanceof PassivePackMeleeGoal) {
                melee = true;
                break;
            }
        }
        // True only when both goals are found. If either is missing, install adds both.
        return hurt && melee;
    }
}
