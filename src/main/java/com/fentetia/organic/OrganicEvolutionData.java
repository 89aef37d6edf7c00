/*
 * Immutable record of one mob's level, banked experience and persistent flag, with a Codec for
 * serialized storage and a StreamCodec for network sync; the with methods return modified copies.
 */
package com.fentetia.organic;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/** Persistent per-mob evolution state. Defaults keep old/untagged entities unchanged. */
public record OrganicEvolutionData(int level, double experience, boolean persistent) {
    public static final int DEFAULT_LEVEL = 1;
    public static final double DEFAULT_EXPERIENCE = 0.0D;
    /**
     * Shared fallback for mobs without stored data; it is persistent at level 1, so it grants no
     * bonuses.
     */
    public static final OrganicEvolutionData DEFAULT = new OrganicEvolutionData(DEFAULT_LEVEL, DEFAULT_EXPERIENCE, true);

    /**
     * Every field is optional, so a stored entry holding only "level": 5 decodes to (5, 0.0,
     * true).
     */
    public static final Codec<OrganicEvolutionData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("level", DEFAULT_LEVEL).forGetter(OrganicEvolutionData::level),
            Codec.DOUBLE.optionalFieldOf("experience", DEFAULT_EXPERIENCE).forGetter(OrganicEvolutionData::experience),
            Codec.BOOL.optionalFieldOf("persistent", true).forGetter(OrganicEvolutionData::persistent)
    ).apply(instance, OrganicEvolutionData::new));

    /**
     * Fields are written and read in this order, level as a VarInt, then experience, then the
     * flag.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OrganicEvolutionData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, OrganicEvolutionData::level,
            ByteBufCodecs.DOUBLE, OrganicEvolutionData::experience,
            ByteBufCodecs.BOOL, OrganicEvolutionData::persistent,
            OrganicEvolutionData::new
    );

    /**
     * Records are immutable, so the returned copy must be stored back for the change to take
     * effect.
     */
    public OrganicEvolutionData withLevel(final int level) {
        return new OrganicEvolutionData(level, this.experience, this.persistent);
    }

    public OrganicEvolutionData withExperience(final double experience) {
        return new OrganicEvolutionData(this.level, experience, this.persistent);
    }

    public OrganicEvolutionData withPersistent(final boolean persistent) {
        return new OrganicEvolutionData(this.level, this.experience, persistent);
    }
}
