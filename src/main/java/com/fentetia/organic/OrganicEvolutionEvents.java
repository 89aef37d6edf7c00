package com.fentetia.organic;

import com.fentetia.ModMain;
import com.fentetia.organic.ai.DarwinianArena;
import com.fentetia.organic.passive.OrganicPassiveCombat;
import com.fentetia.organic.passive.PassiveSpeciesPack;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

@EventBusSubscriber(modid = ModMain.MODID)
public final class OrganicEvolutionEvents {
    private OrganicEvolutionEvents() {
    }

    /**
     * Enforces a local per-chunk cap on non-monster natural, chunk-generation and spawner spawns: the spawn
     * is cancelled once the surrounding area already holds the configured limit of that category. A limit
     * of zero or less cancels every such spawn. Monsters are left to vanilla.
     */
    @SubscribeEvent
    public static void onFinalizeSpawn(final FinalizeSpawnEvent event) {
        // Commands, breeding, eggs and other spawn types bypass the cap entirely.
        if (!isChunkLimitedSpawn(event.getSpawnType())) {
            return;
        }
        final MobCategory category = event.getEntity().getType().getCategory();
        if (category == MobCategory.MONSTER) {
            return;
        }
        // The limit is read on every spawn, so a settings change takes effect on the next spawn
        // attempt.
        final int limit = ChunkMobLimitSettings.getMaxMobsPerChunk();
        if (limit <= 0) {
            event.setSpawnCancelled(true);
            SpawnCancelStats.record(category);
            return;
        }
        final ServerLevel level = event.getLevel().getLevel();
        final BlockPos pos = event.getEntity().blockPosition();
        // The count includes the surrounding chunks, not just this one; reaching the limit exactly
        // already cancels the spawn.
        if (ChunkMobCounter.countNearby(level, new ChunkPos(pos), pos, category) >= limit) {
            event.setSpawnCancelled(true);
            SpawnCancelStats.record(category);
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(final EntityJoinLevelEvent event) {
        // Attribute and AI changes are server-authoritative, so client-side joins are ignored.
        if (event.getLevel().isClientSide() || !(event.getEntity() instanceof final Mob mob)) {
            return;
        }
        // The AI installs run before the stat changes, and they run on every join, including
        // reloads from disk.
        DarwinianArena.install(mob);
        PassiveSpeciesPack.install(mob);
        // Every mob gets its base attack first; levels it already carries are then applied on top.
        OrganicPassiveCombat.applyBaseAttack(mob);
        // Level 1 adds no modifiers, so the apply step is skipped for it.
        final int level = OrganicEvolutionMobAccess.get(mob).level();
        if (level > 1) {
            OrganicLevelModifiers.apply(mob, level);
        }
    }

    /** Drops counter caches for server levels that are being unloaded. */
    @SubscribeEvent
    public static void onLevelUnload(final LevelEvent.Unload event) {
        if (event.getLevel() instanceof final ServerLevel level) {
            // Without this step, cached counts would keep a reference to an unloaded level.
            ChunkMobCounter.forget(level);
        }
    }

    /** Spawn types the chunk cap governs. */
    private static boolean isChunkLimitedSpawn(final MobSpawnType type) {
        return type == MobSpawnType.NATURAL
                || type == MobSpawnType.CHUNK_GENERATION
                || type == MobSpawnType.SPAWNER;
    }
}
