// Stand-in for Minecraft's Villager, with the members Mebahel's RPG mixes in: state the run sets.
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class Villager extends Entity {
    public boolean baby;
    public boolean sleeping;
    public boolean trading;
    public boolean rumor;
    public boolean companion;
    public boolean questThreatTarget;
    public String questId;
    public String mercyQuestId;
    public final List<Object> offers = new ArrayList<>();
    private final VillagerData data;

    public Villager(VillagerProfession profession) {
        data = new VillagerData(profession);
    }

    public boolean m_6162_() {
        return baby;
    }

    public boolean m_5803_() {
        return sleeping;
    }

    public boolean m_35306_() {
        return trading;
    }

    public VillagerData m_7141_() {
        return data;
    }

    public List<Object> m_6616_() {
        return offers;
    }

    public boolean mebahelrpgrquest$hasRumor() {
        return rumor;
    }

    public boolean mebahelrpgrquest$hasQuest() {
        return questId != null;
    }

    public String mebahelrpgrquest$getQuestId() {
        return questId;
    }

    public boolean mebahelrpgrquest$isCompanion() {
        return companion;
    }

    public boolean mebahelrpgrquest$isQuestThreatTarget() {
        return questThreatTarget;
    }

    public String mebahelrpgrquest$getMercyQuestId() {
        return mercyQuestId;
    }

    @Override
    public String toString() {
        // Gives only the profession name, which starts each printed dialogue line, unlike
        // Minecraft's entity toString.
        return data.m_35571_().toString();
    }
}
