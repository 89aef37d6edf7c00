// Stand-in for NeoForge's event fired before a spawned mob is added; the spawn can be cancelled.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;

/**
 * Holds only the mob, level, spawn type and cancel flag, while NeoForge's event also carries
 * position, difficulty and spawn data.
 */
public class FinalizeSpawnEvent extends LivingEvent {
    private final ServerLevel level;
    private final MobSpawnType spawnType;
    private boolean spawnCancelled;

    public FinalizeSpawnEvent(Mob mob, ServerLevel level, MobSpawnType spawnType) {
        super(mob);
        this.level = level;
        this.spawnType = spawnType;
    }

    @Override
    public Mob getEntity() {
        return (Mob) super.getEntity();
    }

    public ServerLevel getLevel() {
        return level;
    }

    public MobSpawnType getSpawnType() {
        return spawnType;
    }

    public boolean isSpawnCancelled() {
        return spawnCancelled;
    }

    public void setSpawnCancelled(boolean cancel) {
        spawnCancelled = cancel;
    }
}
