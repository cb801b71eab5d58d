// Stand-in for Mebahel's RPG's quest manager: the quests by id, as the run adds them.
package net.mebahelrpgrquest.quest;

import java.util.HashMap;
import java.util.Map;

public final class QuestManager {
    public static final QuestManager INSTANCE = new QuestManager();
    public final Map<String, Quest> quests = new HashMap<>();

    public Quest getQuest(String id) {
        return quests.get(id);
    }
}
