/*
 * Holds an in-memory override of the per-chunk mob limit, set by command. The value -1 means no
 * override, and getMaxMobsPerChunk then falls back to the config value. The override lives in a
 * static field, so it is lost when the game restarts.
 */
package com.fentetia.organic;

import com.fentetia.ConfigManager;

public final class ChunkMobLimitSettings {
    private static int runtimeLimit = -1;

    private ChunkMobLimitSettings() {
    }

    public static int getMaxMobsPerChunk() {
        if (runtimeLimit >= 0) {
            return runtimeLimit;
        }
        return ConfigManager.maxMobsPerChunk();
    }

    public static void setRuntimeLimit(int limit) {
        runtimeLimit = limit;
    }

    public static void clearRuntimeOverride() {
        runtimeLimit = -1;
    }

    public static boolean hasRuntimeOverride() {
        return runtimeLimit >= 0;
    }
}
