// Stand-in for Minecraft's entity: type, level, position, tick count and NeoForge's data attachments.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.extensions.IEntityExtension;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity implements IEntityExtension {
    public int tickCount;
    private final EntityType<?> type;
    private final Level level;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private double x;
    private double y;
    private double z;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
    }

    public ChunkPos chunkPosition() {
        return new ChunkPos(blockPosition());
    }

    public AABB getBoundingBox() {
        // Every entity gets a 0.6 by 1.8 box here; Minecraft sizes the box from each type's
        // dimensions, such as a cow's 0.9 by 1.4.
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public double distanceToSqr(Entity other) {
        return distanceToSqr(other.x, other.y, other.z);
    }

    public boolean isAlive() {
        return !removed;
    }

    public void discard() {
        removed = true;
    }

    public boolean hasData(AttachmentType<?> type) {
        return attachments.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, AttachmentType::createDefault);
    }

    public <T> void setData(AttachmentType<T> type, T data) {
        attachments.put(type, data);
    }

    public Map<String, Object> save() {
        Map<String, Object> tag = new HashMap<>();
        attachments.forEach((attachment, value) -> {
            if (attachment.isSerializable()) {
                tag.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(attachment).toString(), attachment.encode(value));
            }
        });
        return tag;
    }

    public void load(Map<String, Object> tag) {
        tag.forEach((id, data) -> {
            // An id that is not registered gives a null type here and decoding then throws, where
            // NeoForge logs such ids and skips them.
            AttachmentType<?> attachment = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(id));
            attachments.put(attachment, attachment.decode(data));
        });
    }
}
