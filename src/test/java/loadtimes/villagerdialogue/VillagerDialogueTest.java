/*
 * Tests the VillagerDialogue mod against the host and Mebahel stubs. Right-clicks go through the
 * static bus, either posted directly or through Launcher.rightClick, which posts
 * EntityInteractSpecific and then EntityInteract unless it was canceled. Each test checks whether
 * the events end canceled and what the stub dialogue networking prints. The mod is constructed
 * once for the class, so its listeners stay on the bus for every test. Static stub state such as
 * QuestManager.INSTANCE and the courier and guard sets also carries over, so each test builds
 * fresh villagers.
 */
package loadtimes.villagerdialogue;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraftforge.fml.Launcher.rightClick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.mebahelrpgrquest.compat.GuardVillagersCompat;
import net.mebahelrpgrquest.quest.CourierManager;
import net.mebahelrpgrquest.quest.Quest;
import net.mebahelrpgrquest.quest.QuestManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Right-clicks with Mebahel's RPG. */
final class VillagerDialogueTest extends Fixtures {
    /**
     * The middle of each line the dialogue stub prints, between the villager's profession and the
     * text: speaker "Villager", player "Steve", mode 14. For example, "farmer" + TO_STEVE + the
     * text.
     */
    private static final String TO_STEVE = ": Villager to Steve (mode 14): ";

    /**
     * Runs once, before any test; the test file constructs the mod nowhere else, so it registers
     * on MinecraftForge.EVENT_BUS only this once.
     */
    @BeforeAll
    static void start() {
        new VillagerDialogue();
    }

    @Test
    void tradingVillagerGreetsWithItsProfessionsLinesOrTheDefaultPair() throws Throwable {
        // Posting EntityInteract directly skips EntityInteractSpecific, so this checks that the
        // mod greets on EntityInteract alone.
        PlayerInteractEvent event = new PlayerInteractEvent.EntityInteract(PLAYER, MAIN_HAND, EMPTY, trader(FARMER));
        String said = printed(() -> MinecraftForge.EVENT_BUS.post(event));
        assertTrue(event.isCanceled());
        // The mod must also set SUCCESS, which replaces the stub's default result of PASS.
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        // The line is picked from two, so either one passes, and the printed text is shown on
        // failure.
        assertTrue(Set.of("farmer" + TO_STEVE + "Good harvest this season. Care to buy some?",
                "farmer" + TO_STEVE + "Mind the crops. What brings you by?").contains(said), said);
        // An unknown profession falls back to the default pair; greeting also asserts that the
        // click ends canceled.
        said = greeting(trader(new VillagerProfession("druid")));
        assertTrue(Set.of("druid" + TO_STEVE + "Hello, traveler. Can I help you?",
                "druid" + TO_STEVE + "Welcome. Looking to trade?").contains(said), said);
    }

    @Test
    void lockedQuestGiverGreetsInTheHighPassUnlessItsQuestIsVisibleOrHeld() throws Throwable {
        List<PlayerInteractEvent> reached = new ArrayList<>();
        // The bus orders listeners by priority, so this one runs between the mod's HIGH and LOW
        // passes. With receiveCanceled false, it records only events that are still uncanceled
        // when NORMAL runs.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerInteractEvent.class, reached::add);
        Villager locked = questGiver();
        // The quest is in QuestManager, but nothing adds Steve to visibleTo, so the mod greets
        // instead of offering the quest.
        assertTrue(greeting(locked).startsWith("farmer" + TO_STEVE));
        // The interact the client sends next: canceled, with no second greeting.
        assertEquals("", printed(() -> assertTrue(MinecraftForge.EVENT_BUS.post(
                new PlayerInteractEvent.EntityInteract(PLAYER, MAIN_HAND, EMPTY, locked)))));
        // Posted as EntityInteract only, so it never passes through EntityInteractSpecific.
        PlayerInteractEvent trader = new PlayerInteractEvent.EntityInteract(PLAYER, MAIN_HAND, EMPTY, trader(FARMER));
        assertTrue(MinecraftForge.EVENT_BUS.post(trader));
        // The quest-giver's click ended canceled in the HIGH pass, the trader's in the LOW one.
        assertEquals(List.of(trader), reached);
        Villager visible = questGiver();
        // The quest is made visible to Steve, so the mod leaves this click alone.
        QuestManager.INSTANCE.getQuest(visible.questId).visibleTo.add(PLAYER);
        Villager held = questGiver();
        // Keyed by the giver's UUID, as mebahelrpgrquest$getQuestFromGiver looks it up; holding
        // this quest also leaves the click uncanceled.
        PLAYER.questsByGiver.put(held.m_20148_(), new Quest());
        assertTrue(trades(visible));
        assertTrue(trades(held));
    }

    @Test
    void otherInteractionsStayUncanceled() {
        ServerPlayer client = new ServerPlayer("Alex");
        // A client-side level makes m_5776_ true.
        client.level = new Level(true);
        ServerPlayer sneaking = new ServerPlayer("Sam");
        sneaking.crouching = true;
        // A client-side player, a crouching player and a plain Entity that is not a ServerPlayer
        // must each leave the click uncanceled.
        for (Entity player : List.of(client, sneaking, new Entity())) {
            assertTrue(rightClick(player, MAIN_HAND, EMPTY, trader(FARMER)));
        }
        assertTrue(rightClick(PLAYER, InteractionHand.OFF_HAND, EMPTY, trader(FARMER)));
        // The same holds for each of the three items the Items stub lists when held in the main
        // hand.
        for (Item item : List.of(Items.f_42656_, Items.f_42655_, Items.f_42601_)) {
            assertTrue(rightClick(PLAYER, MAIN_HAND, new ItemStack(item), trader(FARMER)));
        }
        assertTrue(trades(new Entity()));
        // The stub's fixed none and nitwit professions get no greeting.
        assertTrue(trades(trader(VillagerProfession.f_35585_)));
        assertTrue(trades(trader(VillagerProfession.f_35596_)));
        // Each state is applied alone to a fresh farmer. The courier and guard sets keep their
        // villagers after the test, but Villager uses identity equality, so later villagers are
        // not matched.
        List<Consumer<Villager>> states = List.of(v -> v.baby = true, v -> v.sleeping = true, v -> v.trading = true,
                v -> v.rumor = true, v -> v.companion = true, v -> v.questThreatTarget = true,
                v -> v.mercyQuestId = "mercy", v -> v.offers.clear(), CourierManager.COURIERS::add,
                GuardVillagersCompat.CONVERTING::add);
        for (Consumer<Villager> state : states) {
            Villager villager = trader(FARMER);
            state.accept(villager);
            assertTrue(trades(villager));
        }
    }

    @Test
    void failingCallIsLoggedOnceAndLaterClicksStillGreet() throws Throwable {
        // Anonymous subclass whose rumour check throws, so the mod's call fails partway through
        // the greeting.
        Villager broken = new Villager(FARMER) {
            @Override
            public boolean mebahelrpgrquest$hasRumor() {
                throw new IllegalStateException("rumours unreadable");
            }
        };
        broken.offers.add("offer");
        // Both clicks must stay uncanceled, so a failure falls back to trading each time, not just
        // once.
        String log = printed(() -> assertTrue(trades(broken) && trades(broken)));
        String failed = "Villager dialogue failed; falling back to normal trading.";
        assertTrue(log.contains(failed), log);
        // The first and last positions match, so the failure message appears once even though the
        // call failed twice.
        assertEquals(log.indexOf(failed), log.lastIndexOf(failed));
        // A healthy farmer still greets, and the click ends canceled, so the failure did not
        // switch the listener off.
        greeting(trader(FARMER));
    }
}
