/*
 * Static per-category counters: record increments one, count reads it, and reset zeroes all of
 * them.
 */
package com.fentetia.organic;

import java.util.Arrays;

import net.minecraft.world.entity.MobCategory;

/**
 * Process-lifetime tally of spawns blocked by the chunk cap, by category.
 */
public final class SpawnCancelStats {
    /**
     * One slot for each MobCategory, indexed by ordinal.
     */
    private static final int[] COUNTS = new int[MobCategory.values().length];

    private SpawnCancelStats() {
    }

    public static void record(final MobCategory category) {
        COUNTS[category.ordinal()]++;
    }

    public static int count(final MobCategory category) {
        return COUNTS[category.ordinal()];
    }

    public static void reset() {
        Arrays.fill(COUNTS, 0);
    }
}
