// Stand-in for Minecraft's nearest-target goal: the nearest living entity of its class that the predicate accepts.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private static final double FOLLOW_RANGE = 16.0;

    private final Class<T> targetType;
    private final Predicate<LivingEntity> targetPredicate;
    private LivingEntity target;

    /**
     * Unlike Minecraft, randomInterval, mustSee and mustReach are ignored, and a fixed 16-block
     * range replaces the mob's follow range.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
            boolean mustReach, Predicate<LivingEntity> targetPredicate) {
        super(mob);
        this.targetType = targetType;
        this.targetPredicate = targetPredicate;
    }

    @Override
    public boolean canUse() {
        target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(FOLLOW_RANGE),
                        candidate -> candidate != mob && candidate.isAlive()
                                && (targetPredicate == null || targetPredicate.test(candidate)))
                .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return target != null;
    }

    @Override
    public void start() {
        mob.setTarget(target);
    }
}
