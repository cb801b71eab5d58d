// Stand-in for Mebahel's RPG's dialogue networking: shows a dialogue by printing who says what to whom.
package net.mebahelrpgrquest.network;

import java.util.List;

import net.mebahelrpgrquest.quest.Quest;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;

public final class QuestDialogueNetworking {
    public static void sendDialogue(ServerPlayer player, Villager villager, Quest quest, int mode, String speaker,
            String text, String first, String second, List<?> choices) {
        System.out.println(villager + ": " + speaker + " to " + player + " (mode " + mode + "): " + text);
    }

    public static Quest createRumorDialogueQuest() {
        return new Quest();
    }
}
