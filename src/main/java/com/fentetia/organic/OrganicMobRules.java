package com.fentetia.organic;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;

/** Policy lookups for "should Organic treat this mob in this way?". */
public final class OrganicMobRules {
    private OrganicMobRules() {
    }

    /** True for server-side Mobs. */
    public static boolean isManaged(final Mob mob) {
        return !mob.level().isClientSide();
    }

    /**
     * True for mobs that belong to the hostile faction for daylight,
     * arena hunting, and mutual infighting purposes.
     */
    public static boolean isHostile(final Mob mob) {
        return mob instanceof Enemy;
    }

    /**
     * Managed hostile mobs are immune to daylight.
     */
    public static boolean isImmuneToDaylight(final Mob mob) {
        return isManaged(mob) && isHostile(mob);
    }

    /**
     * Creepers do not gain XP from kills, but all other managed mobs do.
     */
    public static boolean gainsXpFromKills(final Mob mob) {
        // This includes non-hostile managed mobs.
        return isManaged(mob) && !(mob instanceof Creeper);
    }

    /**
     * Hostiles hunt in the arena, except creepers and endermen.
     */
    public static boolean huntsInArena(final Mob mob) {
        return isHostile(mob) && !(mob instanceof Creeper) && !(mob instanceof EnderMan);
    }

    /**
     * Creepers and endermen are never chosen as targets by other mobs.
     */
    public static boolean isSparedByMobs(final LivingEntity entity) {
        return entity instanceof Creeper || entity instanceof EnderMan;
    }

    /**
     * General combat target gate for Organic mobs:
     * creepers target only players and endermen only their last attacker;
     * creepers and endermen are never targeted;
     * non-hostile hunters may target anything else,
     * and hostile hunters skip their own type.
     */
    public static boolean canTarget(final Mob hunter, final LivingEntity target) {
        // Creeper and enderman rules come first, so they bypass the spared check. An enderman may
        // retaliate against its attacker, and a creeper may target a player.
        if (hunter instanceof Creeper) {
            return target instanceof Player;
        }
        if (hunter instanceof EnderMan) {
            // With no attacker this compares null to the target, which is false for any real
            // target.
            return hunter.getLastHurtByMob() == target;
        }
        if (isSparedByMobs(target)) {
            return false;
        }
        // Passive hunters may even target their own type.
        if (!isHostile(hunter)) {
            return true;
        }
        // Same-type checks compare entity types, so zombie variants of different types still fight
        // each other.
        return target.getType() != hunter.getType();
    }
}
