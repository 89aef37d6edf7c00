/*
 * Hooks the end of the enderman's server-side custom AI step. While the enderman is alive, it is
 * passed to OrganicGestation.age, so ageing advances with each run of that step.
 */
package com.fentetia.mixin;

import com.fentetia.organic.OrganicGestation;

import net.minecraft.world.entity.monster.EnderMan;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EnderMan.class)
public abstract class EndermanEvolutionMixin {
    @Inject(method = "customServerAiStep", at = @At("TAIL"))
    private void fentetia$age(CallbackInfo ci) {
        EnderMan self = (EnderMan) (Object) this;
        if (self.isAlive()) {
            OrganicGestation.age(self);
        }
    }
}
