/*
 * Reads and writes a mob's evolution data through its attachment, and falls back to the shared
 * default when none is present.
 */
package com.fentetia.organic;

import net.minecraft.world.entity.Mob;

public final class OrganicEvolutionMobAccess {
    private OrganicEvolutionMobAccess() {
    }

    public static OrganicEvolutionData get(final Mob mob) {
        if (!mob.hasData(OrganicEvolutionAttachments.ORGANIC_EVOLUTION.get())) {
            return OrganicEvolutionData.DEFAULT;
        }
        return mob.getData(OrganicEvolutionAttachments.ORGANIC_EVOLUTION.get());
    }

    public static void set(final Mob mob, final OrganicEvolutionData data) {
        mob.setData(OrganicEvolutionAttachments.ORGANIC_EVOLUTION.get(), data);
    }

    /** True if a leveled, persistent mob must never be despawned by the distance-based cull. */
    public static boolean shouldResistDespawn(final Mob mob) {
        final OrganicEvolutionData data = get(mob);
        // Level 1 never resists despawn, even when persistent, so default data yields false.
        return data.persistent() && data.level() > 1;
    }
}
