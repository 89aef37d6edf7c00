// Stand-in for NeoForge's entity extension.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobCategory;

public interface IEntityExtension {
    /** The category the entity counts in; forSpawnCount marks the spawn state's count. */
    default MobCategory getClassification(boolean forSpawnCount) {
        return ((Entity) this).getType().getCategory();
    }
}
