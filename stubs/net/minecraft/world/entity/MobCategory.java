// Stand-in for Minecraft's mob categories: name, per-chunk cap and despawn distance.
package net.minecraft.world.entity;

/**
 * Unlike Minecraft's enum, this one has no axolotl or underground water categories and no 32-block
 * no-despawn distance.
 */
public enum MobCategory {
    MONSTER("monster", 70, 128),
    CREATURE("creature", 10, 128),
    AMBIENT("ambient", 15, 128),
    WATER_CREATURE("water_creature", 5, 128),
    WATER_AMBIENT("water_ambient", 20, 64),
    MISC("misc", -1, 128);

    private final String name;
    private final int max;
    private final int despawnDistance;

    MobCategory(String name, int max, int despawnDistance) {
        this.name = name;
        this.max = max;
        this.despawnDistance = despawnDistance;
    }

    public String getName() {
        return name;
    }

    public int getMaxInstancesPerChunk() {
        return max;
    }

    public int getDespawnDistance() {
        return despawnDistance;
    }
}
