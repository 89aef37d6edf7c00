/*
 * Intercepts the classification used for natural-spawn counting. Any entity that
 * OrganicSpawnCount.isOutOfPlayerReach accepts is reported as MISC, so it is counted under MISC
 * instead of its own category's spawn cap.
 */
package com.fentetia.mixin;

import com.fentetia.organic.OrganicSpawnCount;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.common.extensions.IEntityExtension;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IEntityExtension.class)
public interface EntitySpawnCountMixin {
    @Inject(method = "getClassification", at = @At("HEAD"), cancellable = true)
    private void fentetia$ignoreDistantMobs(boolean forSpawnCount, CallbackInfoReturnable<MobCategory> cir) {
        // Callers asking for the classification for other purposes get the normal category.
        if (!forSpawnCount) {
            return;
        }
        if (this instanceof Entity entity && OrganicSpawnCount.isOutOfPlayerReach(entity)) {
            cir.setReturnValue(MobCategory.MISC);
        }
    }
}
