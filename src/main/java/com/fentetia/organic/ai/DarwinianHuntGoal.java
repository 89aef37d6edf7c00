/*
 * Target goal that looks for the nearest mob the hunter may attack under
 * OrganicMobRules.canTarget, and stays idle while the hunter still holds a living target.
 */
package com.fentetia.organic.ai;

import com.fentetia.organic.OrganicMobRules;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

public class DarwinianHuntGoal extends NearestAttackableTargetGoal<Mob> {

    private static final int RANDOM_INTERVAL = 40;

    public DarwinianHuntGoal(Mob mob) {
        // Arguments are random interval 40, mustSee true and mustReach false, so a candidate needs
        // line of sight but no reachable path.
        super(mob, Mob.class, RANDOM_INTERVAL, true, false,
                target -> isPrey(mob, target));
    }

    @Override
    public boolean canUse() {
        // Never acquire while already having a target (mid-approach/attack).
        if (this.mob.getTarget() != null && this.mob.getTarget().isAlive()) {
            return false;
        }
        return super.canUse();
    }

    private static boolean isPrey(Mob hunter, LivingEntity candidate) {
        return OrganicMobRules.canTarget(hunter, candidate);
    }
}
