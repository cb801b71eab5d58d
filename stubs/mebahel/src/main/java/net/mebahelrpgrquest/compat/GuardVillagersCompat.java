// Stand-in for Mebahel's RPG's guard compatibility: the villagers the run adds are being made guards.
package net.mebahelrpgrquest.compat;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.Villager;

public final class GuardVillagersCompat {
    public static final Set<Villager> CONVERTING = new HashSet<>();

    public static boolean isGuardConversionInteraction(ServerPlayer player, InteractionHand hand, Villager villager) {
        return CONVERTING.contains(villager);
    }
}
