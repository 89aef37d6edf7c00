package com.fentetia.organic;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;

public final class OrganicMobCapRules {
    /** A monster with no living player within this distance counts as far from every player. */
    public static final double PLAYER_SIMULATION_RANGE = 128.0D;

    private OrganicMobCapRules() {
    }

    public static boolean isMonsterFarFromAnyPlayer(final Mob mob) {
        // Other categories are never treated as far away, whatever their distance.
        if (mob.getType().getCategory() != MobCategory.MONSTER) {
            return false;
        }
        // Client-side copies always yield false.
        return mob.level() instanceof final ServerLevel level
                && !level.hasNearbyAlivePlayer(mob.getX(), mob.getY(), mob.getZ(), PLAYER_SIMULATION_RANGE);
    }
}
