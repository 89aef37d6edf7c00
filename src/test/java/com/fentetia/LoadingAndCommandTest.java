/*
 * Covers mod start-up and the serokasmoblvl chunklimit command on a running test server. This
 * includes attachment registration and the written default config, config values and their
 * fallback, report text and colour, permission and range checks, and which spawn kinds the
 * per-chunk cap cancels. It also covers clamping of the counting window, the per-tick count cache
 * and how distant mobs are counted. Tests mostly work in chunk 0, 0 around the player and read
 * results from the reply text or from SpawnCancelStats.
 */
package com.fentetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fentetia.organic.ChunkMobLimitSettings;
import com.fentetia.organic.OrganicEvolutionAttachments;
import com.fentetia.organic.SpawnCancelStats;
import com.fentetia.organic.ai.DarwinianHuntGoal;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingAndCommandTest extends GameTest {
    @Test
    void modLoadsWithAttachmentConfigAndSubscribers() throws Exception {
        assertSame(OrganicEvolutionAttachments.ORGANIC_EVOLUTION.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(
                ResourceLocation.fromNamespaceAndPath(ModMain.MODID, "organic_evolution")));
        // Loading alone writes the default config with a cap of 24.
        assertTrue(Files.readString(gameDir.resolve("config/serokas_mob_lvl_up-common.toml"))
                .contains("maxMobsPerChunk = 24"));
        assertTrue(report().startsWith("Chunk 0, 0"));
        assertTrue(has(spawn(EntityType.ZOMBIE, 5, 64, 5, MobSpawnType.COMMAND).targetSelector, DarwinianHuntGoal.class));
    }

    @Test
    void configFileSetsTheCapAndBadValuesFallBackTo24() throws Exception {
        Path file = gameDir.resolve("config/serokas_mob_lvl_up-common.toml");
        // Map.of has no fixed order, which does no harm because each case rewrites the file and
        // reloads before its assert. Both 600 and a missing key end at 24, and the file text
        // serves as the failure message.
        Map<String, Integer> cases = Map.of(
                "[organic_evolution]\nmaxMobsPerChunk = 5\n", 5,
                "[organic_evolution]\nmaxMobsPerChunk = 600\n", 24,
                "[organic_evolution]\n", 24);
        for (Map.Entry<String, Integer> entry : cases.entrySet()) {
            Files.writeString(file, entry.getKey());
            ModLoader.load(gameDir);
            assertEquals(entry.getValue(), ChunkMobLimitSettings.getMaxMobsPerChunk(), entry.getKey());
        }
    }

    @Test
    void chunkLimitReportsTheChunkAroundThePlayer() {
        spawn(EntityType.COW, 3, 64, 3, MobSpawnType.COMMAND);
        spawn(EntityType.COW, 5, 100, 3, MobSpawnType.COMMAND);
        tick(1);
        // The cow at y 100 is 36 blocks above the player, so it counts in the column (2) but not
        // at the player's height (1). With 289 = 17 × 17 spawnable chunks, vanilla's cap of
        // category maximum × chunks / 289 leaves the creature cap at its base 10.
        Component reply = command(player, "/serokasmoblvl chunklimit");
        assertEquals("Chunk 0, 0 — limite Fentetia 24 par catégorie (config)\nChunks à spawn : 289\n"
                + "  creature — à ta hauteur 1/24, colonne 2, cap vanilla 2/10, refusés par Fentetia : 0", reply.getString());
        assertEquals(ChatFormatting.AQUA, reply.getStyle());
    }

    @Test
    void chunkLimitNeedsAnOperatorPlayer() {
        // The console source has no player, so the command fails with the player-required message.
        // The permission-0 guest gets an unknown-command reply, and the unchanged 24 shows that
        // its 3 was not applied.
        server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "serokasmoblvl chunklimit");
        assertEquals("A player is required to run this command here", last(server.consoleOutput).getString());
        ServerPlayer guest = new ServerPlayer(level, 0);
        level.addFreshEntity(guest);
        assertTrue(command(guest, "/serokasmoblvl chunklimit 3").getString().startsWith("Unknown"));
        assertEquals(24, ChunkMobLimitSettings.getMaxMobsPerChunk());
    }

    @Test
    void chunkLimitSetsTheRuntimeLimitWithinItsRange() {
        Component reply = command(player, "/serokasmoblvl chunklimit 7");
        // The reply shows both the runtime value and the config value it overrides. The two
        // rejection messages show the allowed range is 0 to 512.
        assertEquals("Limite de mobs par chunk (runtime) : 7 (config de base : 24)", reply.getString());
        assertEquals(ChatFormatting.GREEN, reply.getStyle());
        assertEquals("Integer must not be more than 512, found 600", command(player, "/serokasmoblvl chunklimit 600").getString());
        assertEquals("Integer must not be less than 0, found -1", command(player, "/serokasmoblvl chunklimit -1").getString());
        assertTrue(report().contains("limite Fentetia 7 par catégorie (runtime)"));
    }

    @Test
    void cappedSpawnsStopAtTheLimitWhileOtherSpawnsPass() {
        command(player, "/serokasmoblvl chunklimit 2");
        // The natural spawns are one tick apart so the per-tick count sees each cow. After two, a
        // third natural spawn and a spawner spawn 6 blocks higher are both refused and counted.
        for (int i = 0; i < 2; i++) {
            assertNotNull(spawn(EntityType.COW, 3, 64, 3, MobSpawnType.NATURAL));
            tick(1);
        }
        assertNull(spawn(EntityType.COW, 3, 64, 3, MobSpawnType.NATURAL));
        assertNull(spawn(EntityType.COW, 3, 70, 3, MobSpawnType.SPAWNER));
        assertEquals(2, SpawnCancelStats.count(MobCategory.CREATURE));
        // Command, spawn-egg and breeding spawns pass even though the chunk is at its limit.
        for (MobSpawnType passing : new MobSpawnType[] {MobSpawnType.COMMAND, MobSpawnType.SPAWN_EGG, MobSpawnType.BREEDING}) {
            assertNotNull(spawn(EntityType.COW, 3, 64, 3, passing));
        }
        // A natural zombie passes because the limit applies per category and no monster has been
        // counted here.
        assertNotNull(spawn(EntityType.ZOMBIE, 3, 64, 3, MobSpawnType.NATURAL));
        // 16 blocks up is outside the counted window.
        assertNotNull(spawn(EntityType.COW, 3, 100, 3, MobSpawnType.NATURAL));

        command(player, "/serokasmoblvl chunklimit 0");
        // With a limit of 0, even a chunk-generation spawn in the empty chunk 2, 2 is refused,
        // which makes three cancels.
        assertNull(spawn(EntityType.COW, 40, 64, 40, MobSpawnType.CHUNK_GENERATION));
        assertEquals(3, SpawnCancelStats.count(MobCategory.CREATURE));
    }

    @Test
    void countWindowIsClampedToTheLevel() {
        // The player stands below the level's bottom, so the counting window around them starts
        // outside the level.
        player.setPos(0.5, -70, 0.5);
        command(player, "/serokasmoblvl chunklimit 2");
        for (int i = 0; i < 2; i++) {
            spawn(EntityType.COW, 3, -65, 3, MobSpawnType.NATURAL);
            tick(1);
        }
        // Mobs just below the build height count in the lowest section, and so does a window reaching below it.
        assertNull(spawn(EntityType.COW, 3, -60, 3, MobSpawnType.NATURAL));
    }

    @Test
    void levelUnloadDropsTheChunkCountCache() {
        // The spawn check counts the column before the cow joins; that count is kept for this tick.
        spawn(EntityType.COW, 3, 64, 3, MobSpawnType.NATURAL);
        assertFalse(report().contains("creature"));
        // Stopping the server drops the cached count, so the next report counts the column again
        // and finds the cow.
        server.stopServer();
        assertTrue(report().contains("creature — à ta hauteur 1/24"));
    }

    @Test
    void distantMobsCountAsMiscInTheSpawnState() {
        spawn(EntityType.ZOMBIE, 20, 64, 0, MobSpawnType.COMMAND);
        spawn(EntityType.ZOMBIE, 170, 64, 0, MobSpawnType.COMMAND);
        tick(1);
        // Only the zombie at x 20 counts against vanilla's monster cap of 70; the one at x 170, in
        // chunk 10, is left out of that count.
        assertTrue(report().contains("cap vanilla 1/70"));
    }
}
