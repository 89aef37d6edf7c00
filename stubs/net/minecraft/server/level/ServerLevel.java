// Stand-in for Minecraft's server level: build height -64..320, game time, joining entities and the tick.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level {
    private static final int SPAWN_CHUNK_RADIUS = 8;

    private final ResourceKey<Level> dimension;
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private long gameTime;

    public ServerLevel(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public ServerLevel getLevel() {
        return this;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    public long getGameTime() {
        return gameTime;
    }

    public int getMinBuildHeight() {
        return -64;
    }

    public int getMaxBuildHeight() {
        return 320;
    }

    public int getSectionsCount() {
        return (getMaxBuildHeight() - getMinBuildHeight()) >> 4;
    }

    public int getSectionIndex(int y) {
        return (y >> 4) - (getMinBuildHeight() >> 4);
    }

    public List<ServerPlayer> players() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public boolean addFreshEntity(Entity entity) {
        // Cancelling this event has no effect here and the entity is always added; in NeoForge a
        // cancelled join keeps the entity out.
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return entities.add(entity);
    }

    public void tick() {
        gameTime++;
        Set<Long> spawnable = new HashSet<>();
        for (ServerPlayer player : players()) {
            ChunkPos center = player.chunkPosition();
            for (int dx = -SPAWN_CHUNK_RADIUS; dx <= SPAWN_CHUNK_RADIUS; dx++) {
                for (int dz = -SPAWN_CHUNK_RADIUS; dz <= SPAWN_CHUNK_RADIUS; dz++) {
                    spawnable.add(new ChunkPos(center.x + dx, center.z + dz).toLong());
                }
            }
        }
        chunkSource.lastSpawnState = NaturalSpawner.createState(spawnable.size(), entities);
        for (Entity entity : List.copyOf(entities)) {
            entity.tickCount++;
            if (entity instanceof Mob mob && mob.isAlive()) {
                mob.serverAiStep();
                mob.checkDespawn();
            }
        }
        // Dead entities leave at the end of the same tick here; Minecraft keeps a dead living
        // entity for its 20-tick death animation.
        entities.removeIf(entity -> !entity.isAlive());
    }
}
