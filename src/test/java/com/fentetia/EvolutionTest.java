/*
 * Drives the mob evolution rules on a running test server and checks the outcomes: goals given to
 * joining mobs, which targets mobs may take, healing and levelling on kills, experience from
 * player kills, changes to equipped gear, levelling over time, despawning, and save round trips.
 * Tests place mobs with spawnAt and give a starting level through setLevel or
 * OrganicEvolutionMobAccess.set. They then act through damage, setTarget, equipment or ticks, and
 * read the data, attributes and targets back.
 */
package com.fentetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fentetia.organic.OrganicEvolutionData;
import com.fentetia.organic.OrganicEvolutionMobAccess;
import com.fentetia.organic.ai.DarwinianHuntGoal;
import com.fentetia.organic.passive.PassivePackHurtByGoal;
import com.fentetia.organic.passive.PassivePackMeleeGoal;

import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class EvolutionTest extends GameTest {
    private <T extends Mob> T spawnAt(EntityType<T> type, int x, int z) {
        return spawn(type, x, 64, z, MobSpawnType.COMMAND);
    }

    /**
     * Experience starts at zero, and the persistent flag is what the despawn test varies.
     */
    private static void setLevel(Mob mob, int level, boolean persistent) {
        OrganicEvolutionMobAccess.set(mob, new OrganicEvolutionData(level, 0.0, persistent));
    }

    @Test
    void joiningMobsGetHuntOrPackGoals() {
        // Zombies receive the hunt goal on joining, but creepers and endermen do not. Cows and
        // villagers get both the pack target goal and the pack melee goal, while a wolf does not
        // get the pack target goal.
        assertTrue(has(spawnAt(EntityType.ZOMBIE, 5, 5).targetSelector, DarwinianHuntGoal.class));
        assertFalse(has(spawnAt(EntityType.CREEPER, 5, 5).targetSelector, DarwinianHuntGoal.class));
        assertFalse(has(spawnAt(EntityType.ENDERMAN, 5, 5).targetSelector, DarwinianHuntGoal.class));
        for (Mob passive : new Mob[] {spawnAt(EntityType.COW, 5, 5), spawnAt(EntityType.VILLAGER, 5, 5)}) {
            assertTrue(has(passive.targetSelector, PassivePackHurtByGoal.class));
            assertTrue(has(passive.goalSelector, PassivePackMeleeGoal.class));
        }
        assertFalse(has(spawnAt(EntityType.WOLF, 5, 5).targetSelector, PassivePackHurtByGoal.class));
    }

    @Test
    void hostilesHuntTheNearestMobTheyMayTarget() {
        Zombie zombie = spawnAt(EntityType.ZOMBIE, 20, 0);
        spawnAt(EntityType.CREEPER, 21, 0);
        spawnAt(EntityType.ENDERMAN, 20, 1);
        spawnAt(EntityType.ZOMBIE, 22, 0);
        spawnAt(EntityType.COW, 27, 0);
        Cow prey = spawnAt(EntityType.COW, 24, 0);
        // Distances from the zombie are: creeper and enderman 1 block, the other zombie 2, the
        // prey 4 and the far cow 7. The three nearer mobs are ones it may not target, so the
        // nearest allowed mob is the prey.
        tick(1);
        assertSame(prey, zombie.getTarget());
    }

    @Test
    void targetGateSparesCreepersAndEndermenAndKin() {
        Creeper creeper = spawnAt(EntityType.CREEPER, 40, 0);
        EnderMan enderman = spawnAt(EntityType.ENDERMAN, 40, 2);
        Zombie zombie = spawnAt(EntityType.ZOMBIE, 40, 4);
        Cow cow = spawnAt(EntityType.COW, 40, 6);
        // A creeper's setTarget drops a mob target but keeps the player, and passing null still
        // clears the target.
        creeper.setTarget(cow);
        assertNull(creeper.getTarget());
        creeper.setTarget(player);
        assertSame(player, creeper.getTarget());
        creeper.setTarget(null);
        assertNull(creeper.getTarget());

        // The enderman first refuses the player, but after the player's 1-point hit below, the
        // same setTarget call sticks.
        enderman.setTarget(player);
        assertNull(enderman.getTarget());
        enderman.hurt(new DamageSource(player), 1.0F);
        enderman.setTarget(player);
        assertSame(player, enderman.getTarget());

        // A zombie refuses creepers, endermen and another zombie.
        for (Mob spared : new Mob[] {creeper, enderman, spawnAt(EntityType.ZOMBIE, 40, 8)}) {
            zombie.setTarget(spared);
            assertNull(zombie.getTarget());
        }
        // Passive mobs have no such bar: a cow may target another cow.
        Cow kin = spawnAt(EntityType.COW, 40, 10);
        cow.setTarget(kin);
        assertSame(kin, cow.getTarget());
    }

    @Test
    void killersHealAndNonCreepersLevelUp() {
        Zombie zombie = spawnAt(EntityType.ZOMBIE, 60, 0);
        Cow victim = spawnAt(EntityType.COW, 60, 2);
        setLevel(victim, 5, true);
        // The null-source hit leaves the zombie hurt, so the full-health assert below shows that
        // the kill healed it.
        zombie.hurt(new DamageSource(null), 5.0F);
        victim.hurt(new DamageSource(zombie), 100.0F);
        // A level-5 victim pays 250 xp: level 2 costs 100, level 3 costs 115, 35 xp stay.
        assertEquals(3, OrganicEvolutionMobAccess.get(zombie).level());
        assertEquals(35.0, OrganicEvolutionMobAccess.get(zombie).experience(), 1e-9);
        // Level 3 gives 1.08 times the base 20 health and 1.04 times the base 3 attack. The attack
        // figure, together with the level-6 cow's 1.1 in PassivePackTest, fits 2% per level above
        // 1.
        assertEquals(20.0F * 1.08F, zombie.getMaxHealth(), 1e-4);
        assertEquals(zombie.getMaxHealth(), zombie.getHealth());
        assertEquals(3.0 * 1.04, zombie.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);

        // A creeper killer is healed back to its full 20 as well, but its evolution data stays at
        // the default, so it gains no level or experience.
        Creeper creeper = spawnAt(EntityType.CREEPER, 60, 4);
        creeper.hurt(new DamageSource(null), 5.0F);
        spawnAt(EntityType.COW, 60, 6).hurt(new DamageSource(creeper), 100.0F);
        assertEquals(20.0F, creeper.getHealth());
        assertEquals(OrganicEvolutionData.DEFAULT, OrganicEvolutionMobAccess.get(creeper));
    }

    @Test
    void playerKillsDropExperienceScaledByVictimLevel() {
        Zombie zombie = spawnAt(EntityType.ZOMBIE, 60, 0);
        setLevel(zombie, 3, true);
        zombie.hurt(new DamageSource(player), 100.0F);
        assertEquals(25, player.totalExperience);
        // A cow drops nothing in vanilla, which counts as 1.
        spawnAt(EntityType.COW, 60, 2).hurt(new DamageSource(player), 100.0F);
        assertEquals(26, player.totalExperience);
    }

    @Test
    void gearPutOnAMobIsRepairedAndUnbreakable() {
        Zombie zombie = spawnAt(EntityType.ZOMBIE, 60, 0);
        ItemStack sword = new ItemStack(250);
        sword.setDamageValue(100);
        // Equipping repairs this same stack in place, from 100 damage to 0, and adds the
        // unbreakable component to it.
        zombie.setItemSlot(EquipmentSlot.MAINHAND, sword);
        assertEquals(0, sword.getDamageValue());
        assertTrue(sword.has(DataComponents.UNBREAKABLE));
        // A stack built with 0 gets no unbreakable component, so not every equipped item is
        // changed.
        ItemStack stick = new ItemStack(0);
        zombie.setItemSlot(EquipmentSlot.OFFHAND, stick);
        assertFalse(stick.has(DataComponents.UNBREAKABLE));
    }

    @Test
    void endermenReachLevelTwoAfter20000Ticks() {
        EnderMan enderman = spawnAt(EntityType.ENDERMAN, 10, 10);
        // At 19,999 ticks the enderman is half a point short of the 100 experience that level 2
        // costs, and the next tick takes it over. Its data already reads persistent, although
        // setLevel was never called.
        tick(19_999);
        assertEquals(new OrganicEvolutionData(1, 99.5, true), OrganicEvolutionMobAccess.get(enderman));
        tick(1);
        assertEquals(2, OrganicEvolutionMobAccess.get(enderman).level());
    }

    @Test
    void onlyPersistentEvolvedMobsEscapeDespawn() {
        // All three zombies stand 200 blocks from the player, beyond vanilla's 128-block instant
        // despawn distance. After one tick only the persistent evolved one is alive, so neither
        // level 3 alone nor the default data keeps a mob.
        Zombie evolved = spawnAt(EntityType.ZOMBIE, 200, 0);
        setLevel(evolved, 3, true);
        Zombie wanderer = spawnAt(EntityType.ZOMBIE, 200, 2);
        setLevel(wanderer, 3, false);
        Zombie fresh = spawnAt(EntityType.ZOMBIE, 200, 4);
        tick(1);
        assertTrue(evolved.isAlive());
        assertFalse(wanderer.isAlive());
        assertFalse(fresh.isAlive());
    }

    @Test
    void savedEvolutionComesBackWithItsModifiers() {
        Zombie zombie = spawnAt(EntityType.ZOMBIE, 5, 5);
        OrganicEvolutionMobAccess.set(zombie, new OrganicEvolutionData(3, 42.5, true));
        // The reloaded zombie takes its data from the save, and once it joins the level it has the
        // level-3 health of 20 × 1.08 = 21.6 again.
        Zombie reloaded = EntityType.ZOMBIE.create(level);
        reloaded.load(zombie.save());
        level.addFreshEntity(reloaded);
        assertEquals(new OrganicEvolutionData(3, 42.5, true), OrganicEvolutionMobAccess.get(reloaded));
        assertEquals(20.0F * 1.08F, reloaded.getMaxHealth(), 1e-4);

        // A save missing fields takes their defaults; a cow has no attack attribute to scale.
        Cow cow = EntityType.COW.create(level);
        // The key is the mod id plus organic_evolution, the name the attachment is registered
        // under in LoadingAndCommandTest. The level-3 cow ends at 10 × 1.08 = 10.8 max health.
        cow.load(Map.of(ModMain.MODID + ":organic_evolution", Map.of("level", 3)));
        level.addFreshEntity(cow);
        assertEquals(new OrganicEvolutionData(3, 0.0, true), OrganicEvolutionMobAccess.get(cow));
        assertEquals(10.0F * 1.08F, cow.getMaxHealth(), 1e-4);
    }
}
