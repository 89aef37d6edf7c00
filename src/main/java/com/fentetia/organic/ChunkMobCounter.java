/*
 * Counts living mobs in a chunk column, split by vertical section and by mob category. Each
 * column's scan is cached until the level's game time changes. countNearby sums the sections near
 * a height and countColumnByCategory sums the whole column. Both use one cache per dimension, so
 * repeated queries within a tick cost one entity scan per chunk.
 */
package com.fentetia.organic;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public final class ChunkMobCounter {
    /**
     * Blocks above and below the queried y that countNearby covers. Whole sections are counted, so
     * mobs somewhat beyond this radius can be included.
     */
    public static final int VERTICAL_RADIUS = 16;

    private static final int CATEGORY_COUNT = MobCategory.values().length;

    /**
     * One TickCache per dimension, created on the first query.
     */
    private static final Map<ResourceKey<Level>, TickCache> CACHES = new ConcurrentHashMap<>();

    private ChunkMobCounter() {
    }

    /**
     * The window from y-16 to y+16 always touches exactly three sections unless it is clamped at
     * the build limits. For example, y=70 spans blocks 54 to 86, which are section coordinates 3
     * to 5.
     */
    public static int countNearby(ServerLevel level, ChunkPos chunkPos, BlockPos pos, MobCategory category) {
        int[][] bySection = cache(level).count(level, chunkPos);
        int from = sectionIndex(level, pos.getY() - VERTICAL_RADIUS);
        int to = sectionIndex(level, pos.getY() + VERTICAL_RADIUS);
        int total = 0;
        for (int i = from; i <= to; i++) {
            total += bySection[i][category.ordinal()];
        }
        return total;
    }

    public static int[] countColumnByCategory(ServerLevel level, ChunkPos chunkPos) {
        int[][] bySection = cache(level).count(level, chunkPos);
        int[] totals = new int[CATEGORY_COUNT];
        for (int[] section : bySection) {
            for (int category = 0; category < CATEGORY_COUNT; category++) {
                totals[category] += section[category];
            }
        }
        return totals;
    }

    /**
     * Drops this dimension's cached counts, so the next query rescans.
     */
    public static void forget(ServerLevel level) {
        CACHES.remove(level.dimension());
    }

    private static TickCache cache(ServerLevel level) {
        return CACHES.computeIfAbsent(level.dimension(), unused -> new TickCache());
    }

    /**
     * Clamps into the section array, so a position or mob above or below the build range lands in
     * the top or bottom section instead of indexing out of bounds.
     */
    private static int sectionIndex(ServerLevel level, int y) {
        return Mth.clamp(level.getSectionIndex(y), 0, level.getSectionsCount() - 1);
    }

    private static final class TickCache {
        private final Long2ObjectMap<int[][]> counts = new Long2ObjectOpenHashMap<>();
        /**
         * Starts at Long.MIN_VALUE so the first call always differs from the game time and clears
         * the map.
         */
        private long tick = Long.MIN_VALUE;

        int[][] count(ServerLevel level, ChunkPos chunkPos) {
            long now = level.getGameTime();
            if (now != tick) {
                tick = now;
                counts.clear();
            }

            long key = chunkPos.toLong();
            int[][] cached = counts.get(key);
            if (cached != null) {
                return cached;
            }

            int[][] scanned = scan(level, chunkPos);
            counts.put(key, scanned);
            return scanned;
        }

        private static int[][] scan(ServerLevel level, ChunkPos chunkPos) {
            // The max corner adds 1 because getMaxBlockX and getMaxBlockZ name the last block
            // inside the chunk, and the box must reach that block's far edge.
            AABB column = new AABB(
                    chunkPos.getMinBlockX(), level.getMinBuildHeight(), chunkPos.getMinBlockZ(),
                    chunkPos.getMaxBlockX() + 1, level.getMaxBuildHeight(), chunkPos.getMaxBlockZ() + 1);
            int[][] counts = new int[level.getSectionsCount()][CATEGORY_COUNT];
            for (Mob mob : level.getEntitiesOfClass(Mob.class, column, Entity::isAlive)) {
                int section = sectionIndex(level, Mth.floor(mob.getY()));
                counts[section][mob.getType().getCategory().ordinal()]++;
            }
            return counts;
        }
    }
}
