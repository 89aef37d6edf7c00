/*
 * MeleeAttackGoal that keeps pursuing a target it cannot see. Its distinct type marks installed
 * pack goals.
 */
package com.fentetia.organic.passive;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public final class PassivePackMeleeGoal extends MeleeAttackGoal {

    public PassivePackMeleeGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier, true);
    }
}
