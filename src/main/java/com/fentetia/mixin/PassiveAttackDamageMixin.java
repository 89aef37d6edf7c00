/*
 * Answers attack-damage lookups for mobs that have no attack-damage attribute of their own. When
 * OrganicPassiveCombat.isEligible accepts such a mob, the value comes from
 * OrganicPassiveCombat.attackDamage and the vanilla attribute lookup is skipped.
 */
package com.fentetia.mixin;

import com.fentetia.organic.passive.OrganicPassiveCombat;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class PassiveAttackDamageMixin {
    @Inject(method = "getAttributeValue", at = @At("HEAD"), cancellable = true)
    private void fentetia$passiveAttackDamage(Holder<Attribute> attribute, CallbackInfoReturnable<Double> cir) {
        // Queries for any other attribute pass through untouched.
        if (!attribute.is(Attributes.ATTACK_DAMAGE)) {
            return;
        }

        LivingEntity self = (LivingEntity) (Object) this;
        if (!(self instanceof Mob mob)) {
            return;
        }
        // A mob that carries its own attack-damage attribute keeps the vanilla value, so only mobs
        // lacking that attribute instance are redirected.
        if (mob.getAttribute(Attributes.ATTACK_DAMAGE) != null) {
            return;
        }
        if (!OrganicPassiveCombat.isEligible(mob)) {
            return;
        }
        cir.setReturnValue(OrganicPassiveCombat.attackDamage(mob));
    }
}
