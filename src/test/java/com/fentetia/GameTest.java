/*
 * Gives each test a fresh game: the mod is loaded into a JUnit temporary directory, the runtime
 * chunk-limit override and the spawn-cancel counts are cleared, and a new server, overworld and
 * player are set up. The server is stopped after each test. Subclasses spawn through
 * EntityType.spawn, advance time one server tick per loop step, run chat commands and read the
 * player's last reply, and look for goals by class in a goal selector.
 */
package com.fentetia;

import com.fentetia.organic.ChunkMobLimitSettings;
import com.fentetia.organic.SpawnCancelStats;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Boots the mod through the stand-in loader and starts a server with one operator player at 0.5, 64, 0.5. */
abstract class GameTest {
    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void startServer() throws Exception {
        ModLoader.load(gameDir);
        // Both are reached statically, so their state outlives a test instance; clearing it keeps
        // a limit or count from one test out of the next.
        ChunkMobLimitSettings.clearRuntimeOverride();
        SpawnCancelStats.reset();
        server = new MinecraftServer();
        level = server.overworld();
        player = new ServerPlayer(level, 4);
        player.setPos(0.5, 64, 0.5);
        level.addFreshEntity(player);
    }

    @AfterEach
    void stopServer() {
        server.stopServer();
    }

    <T extends Entity> T spawn(EntityType<T> type, int x, int y, int z, MobSpawnType spawnType) {
        return type.spawn(level, new BlockPos(x, y, z), spawnType);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    /** The last reply the player got for the typed command. */
    Component command(ServerPlayer who, String command) {
        server.getCommands().performPrefixedCommand(who.createCommandSourceStack(), command);
        return last(who.messages);
    }

    String report() {
        return command(player, "/serokasmoblvl chunklimit").getString();
    }

    static Component last(List<Component> messages) {
        // Throws IndexOutOfBoundsException on an empty list, so the command must have replied
        // before this is read.
        return messages.get(messages.size() - 1);
    }

    static boolean has(GoalSelector selector, Class<?> goal) {
        return selector.getAvailableGoals().stream().anyMatch(wrapped -> goal.isInstance(wrapped.getGoal()));
    }
}
