// Stand-in for Minecraft's Villager: the members the mod calls, answered from state the run sets.
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class Villager extends Entity {
    public boolean baby;
    public boolean sleeping;
    public boolean trading;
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

    @Override
    public String toString() {
        return data.m_35571_().toString();
    }
}
