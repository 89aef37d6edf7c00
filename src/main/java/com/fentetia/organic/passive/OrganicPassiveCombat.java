/*
 * Decides which non-hostile mobs take part in passive pack combat and sets their melee damage.
 * Eligible mobs get a base attack of 1 or 2, and attackDamage scales that base by evolution level.
 */
package com.fentetia.organic.passive;

import com.fentetia.organic.OrganicEvolutionMobAccess;
import com.fentetia.organic.OrganicLevelModifiers;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;

/**
 * Shared gates and base melee damage for passive species packs.
 */
public final class OrganicPassiveCombat {

    private OrganicPassiveCombat() {
    }

    /**
     * Order matters here: Enemy and wolves are rejected before villagers and traders are let in,
     * and after that only creature and water categories pass.
     */
    public static boolean isEligible(Mob mob) {
        if (mob instanceof Enemy) {
            return false;
        }
        if (mob instanceof Wolf) {
            return false;
        }
        if (mob instanceof Villager || mob instanceof WanderingTrader) {
            return true;
        }
        MobCategory category = mob.getType().getCategory();
        return category == MobCategory.CREATURE
                || category == MobCategory.WATER_CREATURE
                || category == MobCategory.WATER_AMBIENT;
    }

    public static float baseDamage(Mob mob) {
        if (isBaby(mob) || mob instanceof Rabbit || isAquatic(mob)) {
            return 1.0F;
        }
        return 2.0F;
    }

    public static double attackDamage(Mob mob) {
        double base = baseDamage(mob);
        // Level 1 or below adds no bonus. For example, base 2 at level 3 gives 2 * (1 + 2 *
        // ATTACK_PERCENT_PER_LEVEL).
        int levels = Math.max(0, OrganicEvolutionMobAccess.get(mob).level() - 1);
        return base * (1.0 + OrganicLevelModifiers.ATTACK_PERCENT_PER_LEVEL * levels);
    }

    public static void applyBaseAttack(Mob mob) {
        if (!isEligible(mob)) {
            return;
        }
        // A mob without an attack-damage attribute is left unchanged rather than failing.
        AttributeInstance attack = mob.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attack != null) {
            attack.setBaseValue(baseDamage(mob));
        }
    }

    private static boolean isBaby(Mob mob) {
        return mob instanceof AgeableMob ageable && ageable.isBaby();
    }

    public static boolean isAquaticMob(Mob mob) {
        MobCategory category = mob.getType().getCategory();
        return category == MobCategory.WATER_AMBIENT || category == MobCategory.WATER_CREATURE;
    }

    private static boolean isAquatic(Mob mob) {
        return isAquaticMob(mob);
    }
}
