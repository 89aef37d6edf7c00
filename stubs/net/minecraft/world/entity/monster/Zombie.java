// Stand-in for Minecraft's zombie: a monster with a melee attack.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        // Only this goal; Minecraft also adds target goals.
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }
}
