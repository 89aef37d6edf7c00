package com.fentetia.organic;

/**
 * The single shape of "one level up": how much experience advances a creature from level to level.
 *
 * <p>The cost is {@code BASE_XP * GROWTH^(level-1)}.
 */
public final class OrganicLevelCurve {
    /** Experience required to advance from level 1 to level 2. */
    public static final double BASE_XP = 100.0D;

    /** Per-level growth of the requirement; 1.15 doubles every ~5 levels. */
    public static final double GROWTH = 1.15D;

    private OrganicLevelCurve() {
    }

    /** Experience a mob at {@code level} must bank before it advances to the next level. */
    public static double xpToNextLevel(final int level) {
        // Levels below 1 are clamped to the level-1 cost, so the cost is never below BASE_XP.
        final int steps = Math.max(0, level - 1);
        // For example, level 5 costs 100 * 1.15^4, which is about 174.9.
        return BASE_XP * Math.pow(GROWTH, steps);
    }

    /** Fraction of the next level filled, in [0, 1]. */
    public static double progress(final OrganicEvolutionData data) {
        final double cost = xpToNextLevel(data.level());
        // Experience beyond the cost is clamped to 1; negative experience is not clamped and gives
        // a negative value.
        return cost <= 0.0D ? 1.0D : Math.min(1.0D, data.experience() / cost);
    }
}
