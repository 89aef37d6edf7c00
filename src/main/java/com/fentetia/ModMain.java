/*
 * Mod entry point. Its constructor attaches the attachment-type register to the mod event bus and
 * registers ConfigManager's spec as the common config. It also provides the shared mod id, logger
 * and id helper.
 */
package com.fentetia;

import com.fentetia.organic.OrganicEvolutionAttachments;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(ModMain.MODID)
public class ModMain {
    public static final String MODID = "serokas_mob_lvl_up";


    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Builds a resource location in this mod's namespace; id("x") gives serokas_mob_lvl_up:x.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    public ModMain(IEventBus modEventBus, ModContainer modContainer) {
        OrganicEvolutionAttachments.ATTACHMENT_TYPES.register(modEventBus);

        modContainer.registerConfig(ModConfig.Type.COMMON, ConfigManager.CONFIG);
    }
}
