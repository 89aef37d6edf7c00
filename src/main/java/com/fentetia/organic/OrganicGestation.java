package com.fentetia.organic;

import net.minecraft.world.entity.Mob;

/**
 * Passive maturation: a living mob slowly gains evolution experience just by existing.
 */
public final class OrganicGestation {
    /** Experience earned per tick of life, credited in batches every {@link #TICK_INTERVAL} ticks. */
    public static final double XP_PER_TICK = 0.005D;

    /** Evaluated this often rather than every tick; far cheaper, and indistinguishable over a lifetime. */
    public static final int TICK_INTERVAL = 100;

    private OrganicGestation() {
    }

    /** Grows the creature. */
    public static void age(final Mob mob) {
        // tickCount is per entity, so mobs credit on staggered ticks; a mob unloaded between
        // multiples loses the partial batch.
        if (mob.tickCount % TICK_INTERVAL != 0) {
            return;
        }
        // 0.005 * 100 = 0.5 xp per batch, so reaching level 2 (100 xp) takes 20,000 ticks.
        MobEvolution.of(mob).gainXp(XP_PER_TICK * TICK_INTERVAL);
    }
}
