// Stand-in for Minecraft's Villager: the members the mod calls, those that Mebahel's RPG mixes into it
// among them, answered from state the run sets.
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
    /** The trades offered, one object an offer. */
    public final List<Object> offers = new ArrayList<>();
    private final VillagerData data;

    public Villager(VillagerProfession profession) {
        data = new VillagerData(profession);
    }

    /** isBaby. */
    public boolean m_6162_() {
        return baby;
    }

    /** isSleeping. */
    public boolean m_5803_() {
        return sleeping;
    }

    /** isTrading. */
    public boolean m_35306_() {
        return trading;
    }

    /** getVillagerData. */
    public VillagerData m_7141_() {
        return data;
    }

    /** getOffers. */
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
        return data.m_35571_().toString();
    }
}
