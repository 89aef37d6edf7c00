// Stand-in for Minecraft's level: the entities in it and the queries over them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD =
            new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "overworld"));

    protected final List<Entity> entities = new ArrayList<>();

    public boolean isClientSide() {
        // Always false here, where Minecraft answers per level.
        return false;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.getBoundingBox().intersects(box) && filter.test(entity))
                .toList();
    }

    public boolean hasNearbyAlivePlayer(double x, double y, double z, double range) {
        // Unlike Minecraft, spectators count and a negative range is not unlimited.
        return entities.stream().anyMatch(entity -> entity instanceof Player && entity.isAlive()
                && entity.distanceToSqr(x, y, z) < range * range);
    }
}
