/*
 * Contract for a mob wrapper that reads its evolution data, accrues experience, raises its level
 * and applies level-based modifiers.
 */
package com.fentetia.organic;

import net.minecraft.world.entity.Mob;

public interface IEvolvingMob {

    Mob mob();

    OrganicEvolutionData data();

    void gainXp(double rawGain);

    void levelUp();

    void applyLevelModifiers();

    default int level() {
        return data().level();
    }
}
