/*
 * Forces requiresCustomPersistence to true for every mob that
 * OrganicEvolutionMobAccess.shouldResistDespawn accepts, so those mobs are kept instead of
 * despawning. For all other mobs the vanilla method runs unchanged.
 */
package com.fentetia.mixin;

import com.fentetia.organic.OrganicEvolutionMobAccess;

import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobCustomPersistenceMixin {
    @Inject(method = "requiresCustomPersistence", at = @At("HEAD"), cancellable = true)
    private void fentetia$keepEvolvedMobs(CallbackInfoReturnable<Boolean> cir) {
        if (OrganicEvolutionMobAccess.shouldResistDespawn((Mob) (Object) this)) {
            cir.setReturnValue(true);
        }
    }
}
