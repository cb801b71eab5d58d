// Stand-in for Forge's start: constructs the mod class named first, then a player right-clicks a villager
// of each profession named after it.
package net.minecraftforge.fml;

import java.util.Arrays;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public final class Launcher {
    public static void main(String[] args) throws ReflectiveOperationException {
        // Constructs whatever class the first argument names, with no @Mod or mods.toml check,
        // unlike Forge's loader.
        Class.forName(args[0]).getConstructor().newInstance();
        ServerPlayer player = new ServerPlayer("Steve");
        for (String name : Arrays.copyOfRange(args, 1, args.length)) {
            Villager villager = new Villager(switch (name) {
                case "none" -> VillagerProfession.f_35585_;
                case "nitwit" -> VillagerProfession.f_35596_;
                default -> new VillagerProfession(name);
            });
            villager.offers.add("offer");
            if (rightClick(player, InteractionHand.MAIN_HAND, new ItemStack(null), villager)) {
                System.out.println(villager + ": trading opens");
            }
        }
    }

    /** Posts EntityInteractSpecific, then EntityInteract unless canceled; true when neither is. */
    public static boolean rightClick(Entity player, InteractionHand hand, ItemStack held, Entity target) {
        return !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, hand, held, target))
                && !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, hand, held, target));
    }
}
