/*
 * Checks that hurting a cow turns nearby cows on the attacker, who then takes 2 per hit. Also
 * checks that passive mobs get an attack damage set by their kind, age and evolution level.
 */
package com.fentetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.fentetia.organic.OrganicEvolutionData;
import com.fentetia.organic.OrganicEvolutionMobAccess;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;

import org.junit.jupiter.api.Test;

class PassivePackTest extends GameTest {
    private <T extends Mob> T spawnAt(EntityType<T> type, int x) {
        return spawn(type, x, 64, 0, MobSpawnType.COMMAND);
    }

    @Test
    void herdNearTheVictimTurnsOnTheAttackerAndHitsForTwo() {
        Cow victim = spawnAt(EntityType.COW, 3);
        Cow ally = spawnAt(EntityType.COW, 12);
        Cow faraway = spawnAt(EntityType.COW, 40);
        Mob rabbit = spawnAt(EntityType.RABBIT, 4);
        // The ally 9 blocks from the victim targets the player. The cow 37 blocks off does not,
        // and neither does the rabbit 1 block off, so nearness alone does not decide it.
        victim.hurt(new DamageSource(player), 1.0F);
        assertSame(player, ally.getTarget());
        assertNull(faraway.getTarget());
        assertNull(rabbit.getTarget());
        tick(60);
        // The victim walks 1 block and hits at ticks 4, 24 and 44; the ally walks 10 blocks and hits at 40 and 60.
        assertEquals(20.0F - 5 * 2.0F, player.getHealth());
    }

    @Test
    void passiveAttackDamageDependsOnKindAgeAndLevel() {
        Cow cow = spawnAt(EntityType.COW, 3);
        assertEquals(2.0, cow.getAttributeValue(Attributes.ATTACK_DAMAGE));
        Cow calf = spawnAt(EntityType.COW, 3);
        calf.setBaby(true);
        // A calf, a rabbit and a cod all get 1.0, half an adult cow's 2.0.
        for (Mob weak : new Mob[] {calf, spawnAt(EntityType.RABBIT, 3), spawnAt(EntityType.COD, 3)}) {
            assertEquals(1.0, weak.getAttributeValue(Attributes.ATTACK_DAMAGE));
        }
        OrganicEvolutionMobAccess.set(cow, new OrganicEvolutionData(6, 0.0, true));
        // Level 6 scales 2.0 by 1.1, which fits 2% per level above 1, as the level-3 zombie's 1.04
        // does in EvolutionTest.
        assertEquals(2.2, cow.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        // Mobs with their own attack attribute keep its value.
        assertEquals(4.0, spawnAt(EntityType.WOLF, 3).getAttributeValue(Attributes.ATTACK_DAMAGE));
    }
}
