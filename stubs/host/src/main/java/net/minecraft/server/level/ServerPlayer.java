// Stand-in for Minecraft's ServerPlayer: a player on the server side, named by the run, with the member
// that Mebahel's RPG mixes into it.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.Entity;

public final class ServerPlayer extends Entity {
    public final Map<UUID, Object> questsByGiver = new HashMap<>();
    private final String name;

    public ServerPlayer(String name) {
        this.name = name;
    }

    public Object mebahelrpgrquest$getQuestFromGiver(UUID giver) {
        return questsByGiver.get(giver);
    }

    @Override
    public String toString() {
        return name;
    }
}
