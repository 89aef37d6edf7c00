/*
 * When a hit lands on an eligible passive mob on the server, gives that mob its pack goals and
 * rallies same-type neighbours against the living attacker.
 */
package com.fentetia.organic.passive;

import com.fentetia.ModMain;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber(modid = ModMain.MODID)
public final class PassivePackEvents {

    private PassivePackEvents() {
    }

    @SubscribeEvent
    public static void onLivingDamagePost(LivingDamageEvent.Post event) {
        // A hit whose final damage is zero, such as a fully blocked one, does not start a fight.
        if (event.getEntity().level().isClientSide()
                || !(event.getEntity() instanceof Mob victim)
                || !OrganicPassiveCombat.isEligible(victim)
                || event.getNewDamage() <= 0.0F) {
            return;
        }

        // Uses the source's responsible entity, so a projectile's shooter counts as the attacker.
        // Damage with no such entity is ignored.
        LivingEntity attacker = event.getSource().getEntity() instanceof LivingEntity living
                ? living
                : null;
        if (attacker == null || attacker == victim) {
            return;
        }

        PassiveSpeciesPack.install(victim);
        PassiveSpeciesPack.rally(victim, attacker);
    }
}
