/*
 * Decides which mobs the organic system acts on and how it treats them. Participation is checked
 * first, and the hostile, passive and pack-response tests narrow it step by step.
 */
package com.fentetia.organic;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;

/**
 * Centralized scope rules for Fentetia Organic.
 * <p>
 * Villagers, wandering traders and golems always participate; other mobs
 * participate according to their {@link MobCategory}.
 */
public final class OrganicEvolutionScope {
    private OrganicEvolutionScope() {
    }

    public static boolean isEvolutionMob(Mob mob) {
        // Class checks run before the category test, so these mobs take part whatever category
        // their type has.
        if (mob instanceof Villager || mob instanceof WanderingTrader) {
            return true;
        }

        if (mob instanceof AbstractGolem) {
            return true;
        }

        return categoryParticipates(mob.getType().getCategory());
    }

    public static boolean isOrganicHostile(Mob mob) {
        // The Enemy test also flags hostile mobs whose type is not in the MONSTER category.
        return mob.getType().getCategory() == MobCategory.MONSTER || mob instanceof Enemy;
    }

    public static boolean isOrganicPassive(Mob mob) {
        // Creepers are excluded by class, whatever the hostility test returns.
        return isEvolutionMob(mob) && !isOrganicHostile(mob) && !(mob instanceof Creeper);
    }

    /**
     * Passive mobs other than wolves use Fentetia's pack response.
     */
    public static boolean usesFentetiaPackRiposte(Mob mob) {
        return isOrganicPassive(mob) && !(mob instanceof Wolf);
    }

    private static boolean categoryParticipates(MobCategory category) {
        // Any category not listed, such as MISC, returns false, so such mobs take part only
        // through the class checks.
        return category == MobCategory.MONSTER
                || category == MobCategory.CREATURE
                || category == MobCategory.WATER_CREATURE
                || category == MobCategory.WATER_AMBIENT
                || category == MobCategory.AMBIENT;
    }
}
