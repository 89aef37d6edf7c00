// Stand-in for the Minecraft server: the overworld, the command manager and the tick loop.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;

public class MinecraftServer {
    public final List<Component> consoleOutput = new ArrayList<>();
    private final ServerLevel overworld = new ServerLevel(Level.OVERWORLD);
    private final Commands commands = new Commands();

    public ServerLevel overworld() {
        return overworld;
    }

    public Commands getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(null, 4, consoleOutput);
    }

    public void tickServer() {
        overworld.tick();
    }

    /**
     * Only the overworld's unload event is posted and nothing is saved, unlike Minecraft, which
     * saves and closes every level.
     */
    public void stopServer() {
        NeoForge.EVENT_BUS.post(new LevelEvent.Unload(overworld));
    }
}
