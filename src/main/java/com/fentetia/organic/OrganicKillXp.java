package com.fentetia.organic;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Rules for how much experience an Organic mob earns from the things it kills.
 *
 * <p>The reward is the larger of a flat amount per victim level and a share of the victim's own
 * level-up cost, so stronger victims pay more.
 */
public final class OrganicKillXp {
    /** Flat xp credited per level of the victim; the floor of the reward. */
    public static final double MOB_KILL_BASE = 50.0D;

    /** Fraction of the victim's own level-up cost credited per kill. */
    public static final double KILL_SHARE_OF_TIER = 0.35D;

    private OrganicKillXp() {
    }

    /** Level of a victim; non-mobs are treated as level 1. */
    public static int victimLevel(final LivingEntity victim) {
        if (victim instanceof final Mob mob) {
            // Clamped so a stored level of 0 or less still pays as level 1.
            return Math.max(1, OrganicEvolutionMobAccess.get(mob).level());
        }
        return 1;
    }

    /** Experience an Organic predator banks for one kill of {@code victim}. */
    public static double organicRewardForVictim(final LivingEntity victim) {
        final int level = victimLevel(victim);
        final double flat = MOB_KILL_BASE * level;
        // The flat amount wins at low levels: at level 1, 50 > 35. The scaled share overtakes it
        // only from level 28, where 100 * 1.15^27 * 0.35 is about 1524, above 50 * 28 = 1400.
        final double scaled = OrganicLevelCurve.xpToNextLevel(level) * KILL_SHARE_OF_TIER;
        return Math.max(flat, scaled);
    }

    /**
     * Experience a player banks on a kill: the vanilla drop (at least 1) multiplied by
     * {@code 2 * level - 1} of the victim.
     */
    public static int scaledPlayerDrop(final int vanillaDrop, final LivingEntity victim) {
        final int level = victimLevel(victim);
        final int base = Math.max(vanillaDrop, 1);
        // At level 3 a drop of 4 becomes 4 * 5 = 20. The outer max guards against overflow or
        // negative products.
        return Math.max(1, base * (2 * level - 1));
    }
}
