/*
 * Plain HurtByTargetGoal whose own type lets pack code tell whether retaliation has already been
 * installed.
 */
package com.fentetia.organic.passive;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;

public final class PassivePackHurtByGoal extends HurtByTargetGoal {

    public PassivePackHurtByGoal(PathfinderMob mob) {
        super(mob);
    }
}
