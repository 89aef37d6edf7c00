package com.fentetia.organic;

import net.minecraft.world.entity.Mob;

/** Drop multiplier for high-level mobs: one extra tier every {@link #LEVELS_PER_LOOT_TIER} levels, capped. */
public final class OrganicLootScaling {
    public static final int LEVELS_PER_LOOT_TIER = 10;
    public static final int MAX_DROP_MULTIPLIER = 6;

    private OrganicLootScaling() {
    }

    public static int dropMultiplier(final Mob mob) {
        final int level = OrganicEvolutionMobAccess.get(mob).level();
        // Integer division: levels 1–9 give 1x, 10–19 give 2x, and level 50 and above is capped at
        // 6x.
        final int tiers = level / LEVELS_PER_LOOT_TIER;
        return tiers <= 0 ? 1 : Math.min(MAX_DROP_MULTIPLIER, 1 + tiers);
    }
}
