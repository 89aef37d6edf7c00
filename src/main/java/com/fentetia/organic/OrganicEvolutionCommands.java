/*
 * Implements /serokasmoblvl chunklimit. With no argument it reports mob counts around the calling
 * player's chunk against both the Fentetia limit and the vanilla spawn cap. With a number from 0
 * to 512 it sets the runtime override in ChunkMobLimitSettings. Counts come from ChunkMobCounter
 * and the server's last natural-spawn state, and refusal totals come from SpawnCancelStats.
 */
package com.fentetia.organic;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.fentetia.ConfigManager;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NaturalSpawner;

public final class OrganicEvolutionCommands {
    private static final int MIN_LIMIT = 0;
    /**
     * Matches the range ConfigManager allows for maxMobsPerChunk.
     */
    private static final int MAX_LIMIT = 512;
    /**
     * The divisor vanilla uses to turn a per-chunk cap into a global cap over all spawnable
     * chunks, based on a 17 by 17 chunk area.
     */
    private static final int VANILLA_CAP_DIVISOR = 17 * 17;

    private OrganicEvolutionCommands() {
    }

    public static ArgumentBuilder<CommandSourceStack, ?> chunkLimitBranch() {
        return Commands.literal("chunklimit")
                .executes(OrganicEvolutionCommands::showChunkStatus)
                .then(Commands.argument("nombre", IntegerArgumentType.integer(MIN_LIMIT, MAX_LIMIT))
                        .executes(OrganicEvolutionCommands::setChunkLimit));
    }

    /**
     * Requires a player source and throws otherwise, because the report is built around that
     * player's chunk and height.
     */
    private static int showChunkStatus(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().getPlayerOrException();
        ServerLevel level = player.serverLevel();
        ChunkPos chunkPos = player.chunkPosition();
        int[] column = ChunkMobCounter.countColumnByCategory(level, chunkPos);
        int limit = ChunkMobLimitSettings.getMaxMobsPerChunk();

        StringBuilder report = new StringBuilder("Chunk ")
                .append(chunkPos.x).append(", ").append(chunkPos.z)
                .append(" — limite Fentetia ").append(limit).append(" par catégorie")
                .append(ChunkMobLimitSettings.hasRuntimeOverride() ? " (runtime)" : " (config)");

        NaturalSpawner.SpawnState spawnState = level.getChunkSource().getLastSpawnState();
        // Before the server has run a spawn pass there is no spawn state, so spawnable chunks,
        // vanilla counts and caps all read as 0.
        int spawnableChunks = spawnState != null ? spawnState.getSpawnableChunkCount() : 0;
        report.append("\nChunks à spawn : ").append(spawnableChunks);

        for (MobCategory category : MobCategory.values()) {
            int inColumn = column[category.ordinal()];
            int counted = spawnState != null ? spawnState.getMobCategoryCounts().getInt(category) : 0;
            // Categories that are empty both in this column and in the global vanilla count are
            // left out of the report.
            if (inColumn == 0 && counted == 0) {
                continue;
            }
            int nearby = ChunkMobCounter.countNearby(level, chunkPos, player.blockPosition(), category);
            // For example, monsters at 70 per chunk with 289 spawnable chunks give 70 * 289 / 289
            // = 70. Integer division rounds down.
            int cap = category.getMaxInstancesPerChunk() * spawnableChunks / VANILLA_CAP_DIVISOR;
            // Monsters are governed by the vanilla per-chunk cap rather than the Fentetia limit, as
            // the config comment also says.
            int effectiveLimit = category == MobCategory.MONSTER
                    ? category.getMaxInstancesPerChunk() : limit;
            // Each line shows the count near the player's height against the effective limit, the
            // whole-column count, and the global vanilla count against its cap, flagged when the
            // cap is reached. It ends with how many spawns Fentetia refused in that category.
            report.append("\n  ").append(category.getName())
                    .append(" — à ta hauteur ").append(nearby).append('/').append(effectiveLimit)
                    .append(category == MobCategory.MONSTER ? " (cap vanilla)" : "")
                    .append(", colonne ").append(inColumn)
                    .append(", cap vanilla ").append(counted).append('/').append(cap)
                    .append(counted >= cap ? " [SATURÉ]" : "")
                    .append(", refusés par Fentetia : ").append(SpawnCancelStats.count(category));
        }

        context.getSource().sendSuccess(() -> Component.literal(report.toString()).withStyle(ChatFormatting.AQUA), false);
        return 1;
    }

    /**
     * Applies immediately without touching the config file. The message is also sent to operators
     * and shows the config value that applies once the override is cleared.
     */
    private static int setChunkLimit(CommandContext<CommandSourceStack> context) {
        int limit = IntegerArgumentType.getInteger(context, "nombre");
        ChunkMobLimitSettings.setRuntimeLimit(limit);
        context.getSource().sendSuccess(() ->
                Component.literal("Limite de mobs par chunk (runtime) : " + limit
                                + " (config de base : " + ConfigManager.maxMobsPerChunk() + ")")
                        .withStyle(ChatFormatting.GREEN), true);
        return 1;
    }
}
