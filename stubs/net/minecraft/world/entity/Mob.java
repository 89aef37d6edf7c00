// Stand-in for Minecraft's mob: goal and target selectors, target, melee hit, despawn and the server AI step.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    protected int xpReward;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        LivingChangeTargetEvent event = NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target));
        if (!event.isCanceled()) {
            this.target = event.getNewAboutToBeSetTarget();
        }
    }

    public boolean requiresCustomPersistence() {
        return false;
    }

    public boolean doHurtTarget(LivingEntity target) {
        return target.hurt(new DamageSource(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    public void serverAiStep() {
        targetSelector.tick();
        goalSelector.tick();
        customServerAiStep();
    }

    protected void customServerAiStep() {
    }

    public void checkDespawn() {
        if (requiresCustomPersistence() || !(level() instanceof ServerLevel server) || server.players().isEmpty()) {
            return;
        }
        // Only this far limit is checked; Minecraft also despawns a mob at random past 32 blocks
        // once it has idled.
        if (!server.hasNearbyAlivePlayer(getX(), getY(), getZ(), getType().getCategory().getDespawnDistance())) {
            discard();
        }
    }

    @Override
    protected int getExperienceReward() {
        return xpReward;
    }
}
