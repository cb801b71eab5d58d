// Stand-in for Mebahel's RPG's quest availability.
package net.mebahelrpgrquest.quest;

import net.minecraft.server.level.ServerPlayer;

public final class QuestAvailability {
    public static boolean canSeeQuest(ServerPlayer player, Quest quest) {
        return quest.visibleTo.contains(player);
    }
}
