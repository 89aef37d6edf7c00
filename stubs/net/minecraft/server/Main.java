// Stand-in for the dedicated server's start: loads the mod, plays a short scenario through the game's calls
// and prints what happened. The game directory is the working directory.
package net.minecraft.server;

import com.fentetia.organic.OrganicEvolutionData;
import com.fentetia.organic.OrganicEvolutionMobAccess;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.fml.ModLoader;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        ModLoader.load(Path.of(""));
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level, 4);
        player.setPos(0.5, 64, 0.5);
        level.addFreshEntity(player);

        Zombie zombie = EntityType.ZOMBIE.spawn(level, new BlockPos(4, 64, 4), MobSpawnType.SPAWN_EGG);
        Cow first = EntityType.COW.spawn(level, new BlockPos(7, 64, 4), MobSpawnType.NATURAL);
        server.tickServer();
        Cow second = EntityType.COW.spawn(level, new BlockPos(9, 64, 4), MobSpawnType.NATURAL);
        System.out.println("Spawned a zombie and two cows; the zombie hunts the cows, the herd strikes back.");
        for (int tick = 0; tick < 600; tick++) {
            server.tickServer();
        }
        OrganicEvolutionData data = OrganicEvolutionMobAccess.get(zombie);
        System.out.printf("After 600 ticks: cows alive %b/%b; zombie level %d, xp %.1f, health %.1f/%.1f%n",
                first.isAlive(), second.isAlive(), data.level(), data.experience(), zombie.getHealth(), zombie.getMaxHealth());

        for (String command : new String[] {"/serokasmoblvl chunklimit", "/serokasmoblvl chunklimit 5", "/serokasmoblvl chunklimit 600"}) {
            server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
            System.out.println("> " + command);
            player.messages.forEach(message -> System.out.println(message.getString()));
            player.messages.clear();
        }
        server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "serokasmoblvl chunklimit");
        System.out.println("> serokasmoblvl chunklimit (console)");
        server.consoleOutput.stream().map(Component::getString).forEach(System.out::println);
        server.stopServer();
    }
}
