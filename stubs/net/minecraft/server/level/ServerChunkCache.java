// Stand-in for Minecraft's server chunk source: keeps the spawn state of the last tick.
package net.minecraft.server.level;

import net.minecraft.world.level.NaturalSpawner;

public class ServerChunkCache {
    NaturalSpawner.SpawnState lastSpawnState;

    public NaturalSpawner.SpawnState getLastSpawnState() {
        return lastSpawnState;
    }
}
