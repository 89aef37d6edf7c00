// Stand-in for Minecraft's command source: who runs a command, at what permission, and where replies go.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;
    private final List<Component> output;

    public CommandSourceStack(ServerPlayer player, int permissionLevel, List<Component> output) {
        this.player = player;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    /**
     * allowLogging is ignored and replies only go to the list, whereas Minecraft also relays
     * logged replies to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        output.add(message.get());
    }

    public void sendFailure(Component message) {
        output.add(message.withStyle(ChatFormatting.RED));
    }
}
