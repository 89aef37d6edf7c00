/*
 * Registers the /serokasmoblvl root command when the server builds its command tree, and attaches
 * the chunklimit branch from OrganicEvolutionCommands.
 */
package com.fentetia;

import com.fentetia.organic.OrganicEvolutionCommands;

import net.minecraft.commands.Commands;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = ModMain.MODID)
public final class MobLvlCommands {
    private MobLvlCommands() {
    }

    /**
     * Permission level 2 limits the whole tree to operators, including every subcommand added with
     * further then() calls.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // /serokasmoblvl <fonction>
        event.getDispatcher().register(
                Commands.literal("serokasmoblvl")
                        .requires(source -> source.hasPermission(2))
                        .then(OrganicEvolutionCommands.chunkLimitBranch()));
    }
}
