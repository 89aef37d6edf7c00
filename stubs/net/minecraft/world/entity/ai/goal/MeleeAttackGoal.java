// Stand-in for Minecraft's melee goal: walks to the target and hits it in reach, once every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MeleeAttackGoal extends Goal {
    private static final double REACH = 2.0;

    protected final PathfinderMob mob;
    private final double speedModifier;
    private int ticksUntilNextAttack;

    /**
     * The third argument is ignored here.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void start() {
        ticksUntilNextAttack = 0;
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        double distance = Math.sqrt(mob.distanceToSqr(target));
        if (distance > REACH) {
            double step = Math.min(distance - REACH, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)) / distance;
            // The mob moves in a straight line, at most speed modifier times movement speed per
            // tick, with no pathfinding as in Minecraft.
            mob.setPos(mob.getX() + (target.getX() - mob.getX()) * step,
                    mob.getY() + (target.getY() - mob.getY()) * step,
                    mob.getZ() + (target.getZ() - mob.getZ()) * step);
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (ticksUntilNextAttack == 0 && mob.distanceToSqr(target) <= REACH * REACH) {
            ticksUntilNextAttack = 20;
            mob.doHurtTarget(target);
        }
    }
}
