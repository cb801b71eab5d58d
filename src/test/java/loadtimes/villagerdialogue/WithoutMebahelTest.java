package loadtimes.villagerdialogue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

/** J1 with Mebahel's RPG absent from the class path. */
final class WithoutMebahelTest {
    @Test
    void disabledModRegistersNothing() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        boolean canceled;
        try {
            new VillagerDialogue();
            Villager villager = new Villager(new VillagerProfession("farmer"));
            villager.offers.add("offer");
            canceled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(
                    new ServerPlayer("Steve"), InteractionHand.MAIN_HAND, new ItemStack(null), villager));
        } finally {
            System.setErr(err);
        }
        assertFalse(canceled);
        // A registered listener would have tried to hook into the missing classes and said so.
        assertEquals("[main] INFO Villager Dialogue - Mebahel's RPG not loaded; villager dialogue disabled.",
                log.toString().strip());
    }
}
