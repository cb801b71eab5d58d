package loadtimes.villagerdialogue;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.mebahelrpgrquest.quest.Quest;
import net.mebahelrpgrquest.quest.QuestManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.Launcher;

import org.junit.jupiter.api.function.Executable;

/** What the tests share: a player, villagers, right-clicks as the host posts them. */
abstract class Fixtures {
    static final ServerPlayer PLAYER = new ServerPlayer("Steve");
    static final ItemStack EMPTY = new ItemStack(null);
    static final VillagerProfession FARMER = new VillagerProfession("farmer");

    /** What the dialogue and the log print while the step runs. */
    static String printed(Executable step) throws Throwable {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        System.setOut(new PrintStream(text, true));
        System.setErr(System.out);
        try {
            step.execute();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return text.toString().strip();
    }

    /** An adult villager with one offer. */
    static Villager trader(VillagerProfession profession) {
        Villager villager = new Villager(profession);
        villager.offers.add("offer");
        return villager;
    }

    /** A farmer whose quest the player cannot see. */
    static Villager questGiver() {
        Villager villager = trader(FARMER);
        villager.questId = villager.m_20148_().toString();
        QuestManager.INSTANCE.quests.put(villager.questId, new Quest());
        return villager;
    }

    /** Whether the player's right-click, empty-handed, stays uncanceled. */
    static boolean trades(Entity target) {
        return Launcher.rightClick(PLAYER, InteractionHand.MAIN_HAND, EMPTY, target);
    }

    /** What the villager says to a right-click, which must end canceled. */
    static String greeting(Villager villager) throws Throwable {
        return printed(() -> assertFalse(trades(villager)));
    }
}
