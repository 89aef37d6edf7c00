package com.fentetia.organic;

import com.fentetia.organic.passive.OrganicPassiveCombat;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.Enemy;

/**
 * Which mobs show the level tag: hostiles, golems, and passives that are eligible for organic combat.
 */
public final class OrganicEvolutionDisplay {
    private OrganicEvolutionDisplay() {
    }

    /** True for anything that earned levels a player should be able to read off the screen. */
    public static boolean showsLevelTag(final Mob mob) {
        // Checks are ordered cheapest first; the passive eligibility lookup runs only for mobs
        // that are neither enemies nor golems.
        return mob instanceof Enemy || mob instanceof AbstractGolem || OrganicPassiveCombat.isEligible(mob);
    }
}
