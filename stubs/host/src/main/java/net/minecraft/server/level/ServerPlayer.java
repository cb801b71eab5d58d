// Stand-in for Minecraft's ServerPlayer: a player on the server side, named by the run.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

public final class ServerPlayer extends Entity {
    private final String name;

    public ServerPlayer(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
