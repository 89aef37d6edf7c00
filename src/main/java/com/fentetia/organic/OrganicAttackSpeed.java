/*
 * Speeds up attacks by 2% per level above 1 by dividing vanilla cooldowns, never going below 2
 * ticks.
 */
package com.fentetia.organic;

import net.minecraft.world.entity.Mob;

public final class OrganicAttackSpeed {
    public static final int MIN_COOLDOWN_TICKS = 2;

    private OrganicAttackSpeed() {
    }

    public static double rate(Mob mob) {
        int levels = Math.max(0, OrganicEvolutionMobAccess.get(mob).level() - 1);
        return 1.0 + 0.02 * levels;
    }

    public static int scaleCooldown(Mob mob, int vanillaTicks) {
        if (vanillaTicks <= MIN_COOLDOWN_TICKS || mob.level().isClientSide()) {
            return vanillaTicks;
        }
        double rate = rate(mob);
        if (rate <= 1.0) {
            return vanillaTicks;
        }
        // For example, level 11 gives a rate of 1.2, so a 20-tick cooldown becomes round(16.67) =
        // 17. Cooldowns of 2 ticks or less keep the vanilla value.
        return Math.max(MIN_COOLDOWN_TICKS, (int) Math.round(vanillaTicks / rate));
    }
}
