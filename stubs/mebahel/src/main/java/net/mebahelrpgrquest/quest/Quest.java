// Stand-in for Mebahel's RPG's quest: which players can see it is set by the run.
package net.mebahelrpgrquest.quest;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;

public final class Quest {
    public final Set<ServerPlayer> visibleTo = new HashSet<>();
}
