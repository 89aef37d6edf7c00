/*
 * Drives a mob's evolution. gainXp adds experience to the mob's stored data, then calls levelUp
 * while that experience covers OrganicLevelCurve's cost for the current level. Each level-up
 * deducts the cost, reapplies the level modifiers and refills health. The wrapper keeps no state
 * of its own, so every read goes through OrganicEvolutionMobAccess.
 */
package com.fentetia.organic;

import net.minecraft.world.entity.Mob;

public class MobEvolution implements IEvolvingMob {

    /**
     * Stops the level-up loop after 64 steps per gain; any experience left over stays stored for
     * later gains.
     */
    private static final int MAX_LEVEL_UPS_PER_GAIN = 64;

    private final Mob mob;

    protected MobEvolution(Mob mob) {
        this.mob = mob;
    }

    public static MobEvolution of(Mob mob) {
        return new MobEvolution(mob);
    }

    @Override
    public Mob mob() {
        return mob;
    }

    @Override
    public OrganicEvolutionData data() {
        return OrganicEvolutionMobAccess.get(mob);
    }

    @Override
    public void gainXp(double rawGain) {
        if (rawGain <= 0.0 || mob.level().isClientSide()) {
            return;
        }

        OrganicEvolutionData data = data();
        OrganicEvolutionMobAccess.set(mob, data.withExperience(data.experience() + rawGain));

        int guard = 0;
        while (guard++ < MAX_LEVEL_UPS_PER_GAIN && isPalierReached()) {
            levelUp();
        }
    }

    @Override
    public void levelUp() {
        OrganicEvolutionData data = data();
        double cost = OrganicLevelCurve.xpToNextLevel(data.level());

        // Leftover experience carries over, so 150 experience against a cost of 100 leaves 50. The
        // persistent flag is kept.
        OrganicEvolutionMobAccess.set(mob, new OrganicEvolutionData(
                data.level() + 1,
                Math.max(0.0, data.experience() - cost),
                data.persistent()));

        applyLevelModifiers();
        // Health is refilled after the modifiers are applied, so it uses the new max health.
        mob.setHealth(mob.getMaxHealth());
    }

    @Override
    public void applyLevelModifiers() {
        OrganicLevelModifiers.apply(mob, data().level());
    }

    private boolean isPalierReached() {
        OrganicEvolutionData data = data();
        return data.experience() >= OrganicLevelCurve.xpToNextLevel(data.level());
    }
}
