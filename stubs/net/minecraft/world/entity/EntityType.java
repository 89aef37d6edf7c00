// Stand-in for Minecraft's entity types: how each is made, its category, its attributes and spawning.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

public final class EntityType<T extends Entity> {
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new, MobCategory.MONSTER, 20, 0.23, 3.0);
    public static final EntityType<Creeper> CREEPER = new EntityType<>(Creeper::new, MobCategory.MONSTER, 20, 0.25, 2.0);
    public static final EntityType<EnderMan> ENDERMAN = new EntityType<>(EnderMan::new, MobCategory.MONSTER, 40, 0.3, 7.0);
    public static final EntityType<Cow> COW = new EntityType<>(Cow::new, MobCategory.CREATURE, 10, 0.2, null);
    public static final EntityType<Rabbit> RABBIT = new EntityType<>(Rabbit::new, MobCategory.CREATURE, 3, 0.3, null);
    public static final EntityType<Wolf> WOLF = new EntityType<>(Wolf::new, MobCategory.CREATURE, 8, 0.3, 4.0);
    public static final EntityType<Cod> COD = new EntityType<>(Cod::new, MobCategory.WATER_AMBIENT, 3, 0.7, null);
    public static final EntityType<Villager> VILLAGER = new EntityType<>(Villager::new, MobCategory.MISC, 20, 0.5, null);
    /**
     * There is no factory here, so create or spawn on this type throws; Minecraft's player type
     * makes nothing and create gives null.
     */
    public static final EntityType<Player> PLAYER = new EntityType<>(null, MobCategory.MISC, 20, 0.1, 1.0);

    private final BiFunction<EntityType<T>, Level, T> factory;
    private final MobCategory category;
    private final double maxHealth;
    private final double movementSpeed;
    private final Double attackDamage; // null: no attack damage attribute

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, MobCategory category,
            double maxHealth, double movementSpeed, Double attackDamage) {
        this.factory = factory;
        this.category = category;
        this.maxHealth = maxHealth;
        this.movementSpeed = movementSpeed;
        this.attackDamage = attackDamage;
    }

    public MobCategory getCategory() {
        return category;
    }

    public T create(Level level) {
        return factory.apply(this, level);
    }

    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        T entity = create(level);
        entity.setPos(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        if (entity instanceof Mob mob
                && NeoForge.EVENT_BUS.post(new FinalizeSpawnEvent(mob, level, spawnType)).isSpawnCancelled()) {
            return null;
        }
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Only max health, movement speed and, when set, attack damage are built; Minecraft's
     * attribute sets hold more, such as follow range and armor.
     */
    public Map<Holder<Attribute>, AttributeInstance> createAttributes() {
        Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
        attributes.put(Attributes.MAX_HEALTH, new AttributeInstance(maxHealth));
        attributes.put(Attributes.MOVEMENT_SPEED, new AttributeInstance(movementSpeed));
        if (attackDamage != null) {
            attributes.put(Attributes.ATTACK_DAMAGE, new AttributeInstance(attackDamage));
        }
        return attributes;
    }
}
