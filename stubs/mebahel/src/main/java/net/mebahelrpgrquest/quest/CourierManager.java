// Stand-in for Mebahel's RPG's courier manager: the couriers are the villagers the run adds.
package net.mebahelrpgrquest.quest;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.npc.Villager;

public final class CourierManager {
    public static final Set<Villager> COURIERS = new HashSet<>();

    public static boolean isCourier(Villager villager) {
        return COURIERS.contains(villager);
    }
}
