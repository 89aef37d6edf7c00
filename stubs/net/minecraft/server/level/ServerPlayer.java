// Stand-in for Minecraft's server player: an operator level and the chat messages it received.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> messages = new ArrayList<>();
    private final int permissionLevel;

    /**
     * The permission level is fixed by this argument, where Minecraft looks it up from the
     * server's operator list.
     */
    public ServerPlayer(ServerLevel level, int permissionLevel) {
        super(EntityType.PLAYER, level);
        this.permissionLevel = permissionLevel;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, permissionLevel, messages);
    }
}
