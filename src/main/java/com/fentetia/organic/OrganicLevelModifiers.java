package com.fentetia.organic;

import com.fentetia.ModMain;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class OrganicLevelModifiers {
    /** Max health and movement speed bonus per level above 1, as a fraction of the base value. */
    public static final double PERCENT_PER_LEVEL = 0.04D;
    /** Attack damage bonus per level above 1, as a fraction of the base value. */
    public static final double ATTACK_PERCENT_PER_LEVEL = 0.02D;

    private static final ResourceLocation MAX_HEALTH_ID = ModMain.id("organic_level_max_health");
    private static final ResourceLocation MOVEMENT_SPEED_ID = ModMain.id("organic_level_movement_speed");
    private static final ResourceLocation ATTACK_DAMAGE_ID = ModMain.id("organic_level_attack_damage");

    private OrganicLevelModifiers() {
    }

    public static void apply(final Mob mob, final int level) {
        // At level 11: 10 levels, giving +40% health and speed and +20% attack.
        final int levels = Math.max(0, level - 1);
        final double healthPercent = PERCENT_PER_LEVEL * levels;
        final double attackPercent = ATTACK_PERCENT_PER_LEVEL * levels;
        // Raising max health does not heal; a mob that was at full health is topped up to the new maximum.
        final boolean wasAtFullHealth = mob.getHealth() >= mob.getMaxHealth();
        setPercentModifier(mob, Attributes.MAX_HEALTH, MAX_HEALTH_ID, healthPercent);
        // Speed deliberately shares the health percentage.
        setPercentModifier(mob, Attributes.MOVEMENT_SPEED, MOVEMENT_SPEED_ID, healthPercent);
        // Attack damage scales with level too, at its own smaller rate.
        setPercentModifier(mob, Attributes.ATTACK_DAMAGE, ATTACK_DAMAGE_ID, attackPercent);
        if (wasAtFullHealth) {
            mob.setHealth(mob.getMaxHealth());
        }
    }

    public static void clear(final Mob mob) {
        removeModifier(mob, Attributes.MAX_HEALTH, MAX_HEALTH_ID);
        removeModifier(mob, Attributes.MOVEMENT_SPEED, MOVEMENT_SPEED_ID);
        removeModifier(mob, Attributes.ATTACK_DAMAGE, ATTACK_DAMAGE_ID);
    }

    private static void setPercentModifier(
            final Mob mob,
            final Holder<Attribute> attribute,
            final ResourceLocation id,
            final double percentIncrease
    ) {
        final AttributeInstance instance = mob.getAttribute(attribute);
        // Mobs without the attribute, such as those lacking attack damage, are skipped silently.
        if (instance == null) {
            return;
        }

        // At level 1 the modifier is removed rather than kept at zero.
        if (percentIncrease == 0.0D) {
            instance.removeModifier(id);
            return;
        }

        // The modifier is transient, so it is not saved; the join handler reapplies it from the
        // stored level after a reload. Using a fixed id means repeated calls replace the modifier
        // instead of stacking.
        instance.addOrUpdateTransientModifier(new AttributeModifier(
                id,
                percentIncrease,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE
        ));
    }

    private static void removeModifier(
            final Mob mob,
            final Holder<Attribute> attribute,
            final ResourceLocation id
    ) {
        final AttributeInstance instance = mob.getAttribute(attribute);
        if (instance != null) {
            instance.removeModifier(id);
        }
    }
}
