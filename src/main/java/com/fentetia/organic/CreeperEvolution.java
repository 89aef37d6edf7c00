/*
 * Scales creeper explosions by 4% per level above 1. Level 1 gives 1.0, level 6 gives 1.2, and
 * level 0 is floored to 1.0.
 */
package com.fentetia.organic;

import net.minecraft.world.entity.monster.Creeper;

public final class CreeperEvolution {
    private CreeperEvolution() {
    }

    public static float explosionScale(Creeper creeper) {
        int levels = Math.max(0, OrganicEvolutionMobAccess.get(creeper).level() - 1);
        return (float) (1.0 + 0.04 * levels);
    }
}
