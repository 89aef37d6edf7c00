// Stand-in for the dedicated server's start: loads the mod, plays a short scenario through the game's calls
// and prints what happened. The game directory is the working directory.
package net.minecraft.server;

import com.fentetia.organic.OrganicEvolutionData;
import com.fentetia.organic.OrganicEvolutionMobAccess;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.fml.ModLoader;

public final class Main {
    private Main() {
    }

    /**
     * The arguments are ignored, unlike the dedicated server's Main, which reads options such as
     * nogui from them.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Path.of(""));
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level, 4);
        player.setPos(0.5, 64, 0.5);
        level.addFreshEntity(player);

        Zombie zombie = EntityType.ZOMBIE.spawn(level, new BlockPos(4, 64, 4), MobSpawnType.SPAWN_EGG);
        EntityType.COW.spawn(level, new BlockPos(7, 64, 4), MobSpawnType.NATURAL);
        server.tickServer();
        EntityType.COW.spawn(level, new BlockPos(9, 64, 4), MobSpawnType.NATURAL);
        System.out.println("A zombie and two cows spawned; the zombie hunts, the herd strikes back. 600 ticks later:");
        for (int tick = 0; tick < 600; tick++) {
            server.tickServer();
        }
        OrganicEvolutionData data = OrganicEvolutionMobAccess.get(zombie);
        System.out.printf("zombie alive %b, level %d, xp %.1f, health %.1f/%.1f%n",
                zombie.isAlive(), data.level(), data.experience(), zombie.getHealth(), zombie.getMaxHealth());

        for (String command : new String[] {"chunklimit", "chunklimit 5", "chunklimit 600"}) {
            server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/serokasmoblvl " + command);
            System.out.println("> /serokasmoblvl " + command + "\n" + player.messages.remove(0).getString());
        }
        server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "serokasmoblvl chunklimit");
        System.out.println("> serokasmoblvl chunklimit (console)\n" + server.consoleOutput.get(0).getString());
        server.stopServer();
    }
}
