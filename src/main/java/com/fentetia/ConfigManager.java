/*
 * Builds the common config spec holding one setting, the per-chunk mob limit, kept between 0 and
 * 512 with a default of 24. ModMain registers CONFIG, and ChunkMobLimitSettings falls back to
 * maxMobsPerChunk when no runtime override is set.
 */
package com.fentetia;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigManager {
    static ModConfigSpec CONFIG;

    public static ModConfigSpec.IntValue MAX_MOBS_PER_CHUNK;

    private static final int DEFAULT_MAX_MOBS_PER_CHUNK = 24;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.comment("Évolution organique — densité de mobs par chunk.").push("organic_evolution");

        MAX_MOBS_PER_CHUNK = builder
                .comment(
                        "Nombre maximal de mobs par chunk ET par catégorie (hors monstres) pour le spawn naturel et les spawners.",
                        "Surchargeable en jeu via /serokasmoblvl chunklimit <nombre>.")
                .defineInRange("maxMobsPerChunk", DEFAULT_MAX_MOBS_PER_CHUNK, 0, 512);

        builder.pop();
        CONFIG = builder.build();
    }

    /**
     * Returns the default of 24 until the config file has been loaded, so callers never read the
     * unloaded value.
     */
    public static int maxMobsPerChunk() {
        return CONFIG.isLoaded() ? MAX_MOBS_PER_CHUNK.get() : DEFAULT_MAX_MOBS_PER_CHUNK;
    }
}
