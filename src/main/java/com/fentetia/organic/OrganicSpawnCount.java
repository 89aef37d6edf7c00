package com.fentetia.organic;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/**
 * Whether a mob is far enough from the nearest player for spawn budgets to stop counting it: beyond its
 * category's despawn distance plus {@link #EXTRA_MARGIN}.
 */
public final class OrganicSpawnCount {
    /** Reach beyond the vanilla despawn distance at which a mob stops counting for spawning. */
    private static final int EXTRA_MARGIN = 32;

    private OrganicSpawnCount() {
    }

    /**
     * True when no living player is within the mob's category despawn distance widened by
     * {@link #EXTRA_MARGIN}. Returns false on any non-server level.
     */
    public static boolean isOutOfPlayerReach(final Mob mob) {
        if (mob.level() instanceof final ServerLevel level) {
            // Uses the category's despawn distance, plus 32 blocks beyond it.
            final double reach = mob.getType().getCategory().getDespawnDistance() + EXTRA_MARGIN;
            return !level.hasNearbyAlivePlayer(mob.getX(), mob.getY(), mob.getZ(), reach);
        }
        return false;
    }

    /** {@link #isOutOfPlayerReach(Mob)} for any entity; non-mobs are never out of reach. */
    public static boolean isOutOfPlayerReach(final Entity entity) {
        return entity instanceof final Mob mob && isOutOfPlayerReach(mob);
    }
}
