// Stand-in for Minecraft's natural spawner: the spawn state it builds each tick.
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobCategory;

public final class NaturalSpawner {
    private NaturalSpawner() {
    }

    public static SpawnState createState(int spawnableChunkCount, Iterable<Entity> entities) {
        Object2IntOpenHashMap<MobCategory> counts = new Object2IntOpenHashMap<>();
        for (Entity entity : entities) {
            MobCategory category = entity.getClassification(true);
            // Unlike Minecraft, persistent mobs are counted too, and no per-chunk mob caps are
            // tracked.
            if (category != MobCategory.MISC) {
                counts.addTo(category, 1);
            }
        }
        return new SpawnState(spawnableChunkCount, counts);
    }

    public static class SpawnState {
        private final int spawnableChunkCount;
        private final Object2IntMap<MobCategory> mobCategoryCounts;

        SpawnState(int spawnableChunkCount, Object2IntMap<MobCategory> mobCategoryCounts) {
            this.spawnableChunkCount = spawnableChunkCount;
            this.mobCategoryCounts = mobCategoryCounts;
        }

        public int getSpawnableChunkCount() {
            return spawnableChunkCount;
        }

        public Object2IntMap<MobCategory> getMobCategoryCounts() {
            return mobCategoryCounts;
        }
    }
}
