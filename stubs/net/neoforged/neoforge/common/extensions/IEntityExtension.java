// Stand-in for NeoForge's entity extension.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobCategory;

public interface IEntityExtension {
    default MobCategory getClassification(boolean forSpawnCount) {
        return ((Entity) this).getType().getCategory();
    }
}
