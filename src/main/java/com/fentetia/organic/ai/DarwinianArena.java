package com.fentetia.organic.ai;

import com.fentetia.organic.OrganicMobRules;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.WrappedGoal;

public final class DarwinianArena {

    private static final int HUNT_PRIORITY = 5;

    private DarwinianArena() {
    }

    /**
     * Adds the arena hunt goal if {@code mob} may hunt in an arena and does
     * not already carry one.
     */
    public static void install(Mob mob) {
        if (!OrganicMobRules.huntsInArena(mob)) {
            return;
        }
        // Scans existing target goals so repeated installs on the same mob never stack a second
        // hunt goal.
        for (WrappedGoal wrapped : mob.targetSelector.getAvailableGoals()) {
            if (wrapped.getGoal() instanceof DarwinianHuntGoal) {
                return;
            }
        }
        mob.targetSelector.addGoal(HUNT_PRIORITY, new DarwinianHuntGoal(mob));
    }
}
