/*
 * Replaces the plain right-click on a villager with a short greeting chosen by profession, shown
 * through the mebahelrpgrquest mod's dialogue screen and reached only by reflection. The
 * constructor registers three interact listeners, and only when that mod is loaded. Each listener
 * leads into handle, which filters out unsuitable players, hands and villagers, resolves the mod's
 * methods once through init, then sends the dialogue and cancels the event. Quest-givers are taken
 * in the HIGH passes, and only when isQuestLockedFor finds their quest hidden from the player;
 * other villagers are taken in the LOW pass. All listeners share the static Method fields and the
 * ready and warned flags.
 */
package loadtimes.villagerdialogue;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(VillagerDialogue.MODID)
public final class VillagerDialogue {
    public static final String MODID = "lanterncraft_villager_greetings";
    static final Logger LOGGER = LoggerFactory.getLogger("Villager Dialogue");

    /** Dialogue mode passed to Mebahel's sendDialogue. */
    private static final int MODE_RUMOR = 14;
    /**
     * Shared by every greeting call; greeting draws one index from it per dialogue.
     */
    private static final Random RANDOM = new Random();

    /**
     * Hook state read by init: ready becomes true once both required methods are found and made
     * accessible, and warned stops further lookups after a failed attempt.
     */
    private static boolean ready;
    /**
     * handle also sets this, but only to log a runtime failure once; init checks ready first, so
     * the hooks keep running.
     */
    private static boolean warned;
    /**
     * Required hook: a static method with nine parameters, invoked with player, villager, quest
     * object, mode, speaker name, greeting text, two empty strings and an empty list.
     */
    private static Method sendDialogue;
    /**
     * Required hook: a no-argument factory for the quest object passed to sendDialogue.
     */
    private static Method createQuest;
    /**
     * Optional: stays null when not found, and handle then skips that check; isGuardConversion
     * works the same way.
     */
    private static Method isCourier;
    private static Method isGuardConversion;
    // Quest-availability lookup used to detect quest-givers whose quest is
    // locked for the player.
    private static Method getQuest;
    private static Method canSeeQuest;
    /**
     * Value of QuestManager's static INSTANCE field, used as the receiver when getQuest is
     * invoked.
     */
    private static Object questManager;

    public VillagerDialogue() {
        // When the mod is absent no listener is registered, so none of the reflection below ever
        // runs.
        if (!ModList.get().isLoaded("mebahelrpgrquest")) {
            LOGGER.info("Mebahel's RPG not loaded; villager dialogue disabled.");
            return;
        }
        // LOW handles villagers without a quest; HIGH handles quest-givers.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOW, false,
                PlayerInteractEvent.EntityInteract.class,
                interact -> onInteract(interact, false));
        // Registered with receiveCanceled false, so once a HIGH pass cancels the event for a
        // quest-giver, the LOW listener is not called.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH, false,
                PlayerInteractEvent.EntityInteract.class,
                interact -> onInteract(interact, true));
        // EntityInteractSpecific gets the quest-giver treatment at the same priority.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH, false,
                PlayerInteractEvent.EntityInteractSpecific.class,
                specific -> handle(specific, specific.getTarget(), true));
    }

    /**
     * Resolves the mod's methods on first use and caches the outcome. Example: the first call
     * finds both required methods, sets ready and returns true, and later calls return at the
     * first check. If a required class or method is missing, the outer catch sets warned and logs
     * once, and every later call returns false without retrying.
     */
    private static boolean init() {
        if (ready) {
            return true;
        }
        if (warned) {
            return false;
        }
        try {
            for (Method method : Class.forName("net.mebahelrpgrquest.network.QuestDialogueNetworking").getDeclaredMethods()) {
                // Matched by name and parameter count only; if several overloads match, the last
                // one listed wins.
                if (method.getName().equals("sendDialogue") && method.getParameterCount() == 9) {
                    sendDialogue = method;
                }
                if (method.getName().equals("createRumorDialogueQuest") && method.getParameterCount() == 0) {
                    createQuest = method;
                }
            }
            // The CourierManager class must exist: without it the ClassNotFoundException reaches
            // the outer catch and disables the whole hook, while a missing isCourier method only
            // leaves the field null.
            for (Method method : Class.forName("net.mebahelrpgrquest.quest.CourierManager").getDeclaredMethods()) {
                if (method.getName().equals("isCourier") && method.getParameterCount() == 1) {
                    isCourier = method;
                }
            }
            try {
                for (Method method : Class.forName("net.mebahelrpgrquest.compat.GuardVillagersCompat").getDeclaredMethods()) {
                    if (method.getName().equals("isGuardConversionInteraction") && method.getParameterCount() == 3) {
                        isGuardConversion = method;
                    }
                }
            } catch (ClassNotFoundException ignored) {
            }
            // Optional: without it, quest-givers are never treated as locked.
            try {
                Class<?> managerClass = Class.forName("net.mebahelrpgrquest.quest.QuestManager");
                questManager = managerClass.getField("INSTANCE").get(null);
                // getMethods lists public methods only, inherited ones included.
                for (Method method : managerClass.getMethods()) {
                    if (method.getName().equals("getQuest") && method.getParameterCount() == 1) {
                        getQuest = method;
                    }
                }
                for (Method method : Class.forName("net.mebahelrpgrquest.quest.QuestAvailability").getDeclaredMethods()) {
                    if (method.getName().equals("canSeeQuest") && method.getParameterCount() == 2) {
                        canSeeQuest = method;
                    }
                }
            } catch (Throwable error) {
                // Logged but not fatal; fields set before the failure stay set, which
                // isQuestLockedFor allows for by checking all three.
                LOGGER.error("Could not read Mebahel quest availability; locked-quest villagers will trade normally.", error);
            }
            if (sendDialogue == null || createQuest == null) {
                // Thrown into the outer catch, so a missing required method ends the same way as a
                // missing class.
                throw new NoSuchMethodException("Mebahel dialogue methods not found");
            }
            sendDialogue.setAccessible(true);
            createQuest.setAccessible(true);
            if (isCourier != null) {
                isCourier.setAccessible(true);
            }
            if (isGuardConversion != null) {
                isGuardConversion.setAccessible(true);
            }
            ready = true;
        } catch (Throwable error) {
            warned = true;
            LOGGER.error("Could not hook into Mebahel's RPG dialogue; villagers will trade normally.", error);
        }
        return ready;
    }

    /**
     * Calls a public no-argument method by name and turns its result into a flag: a Boolean is
     * returned as it is, and any other value counts as true when non-null. Example: a mercy quest
     * id of null gives false, and any id gives true. A missing method throws NoSuchMethodException
     * to the caller.
     */
    private static boolean call(Object target, String methodName) throws Exception {
        Object result = target.getClass().getMethod(methodName).invoke(target);
        return result instanceof Boolean flag ? flag : result != null;
    }

    private static void onInteract(PlayerInteractEvent.EntityInteract event, boolean highPass) {
        handle(event, event.getTarget(), highPass);
    }

    /**
     * Shared body of all three listeners. The cheap checks on the event, hand, player and villager
     * come first, so the reflective init only runs for likely villager clicks. Any exception from
     * the mod's methods is caught, and the event is left uncanceled, so the normal interaction
     * goes ahead.
     */
    private static void handle(PlayerInteractEvent event, Entity entity, boolean highPass) {
        if (event.isCanceled()) {
            return;
        }
        if (event.getLevel().m_5776_()) {
            return;
        }
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        if (!(entity instanceof Villager villager)) {
            return;
        }
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (player.m_6047_()) {
            return;
        }
        // Some held items are left to other handlers.
        ItemStack held = event.getItemStack();
        if (held.m_150930_(Items.f_42656_) || held.m_150930_(Items.f_42655_)
                || held.m_150930_(Items.f_42601_)) {
            return;
        }
        if (villager.m_6162_() || villager.m_5803_() || villager.m_35306_()) {
            return;
        }
        VillagerProfession profession = villager.m_7141_().m_35571_();
        // Villagers with these two professions keep their normal interaction.
        if (profession == VillagerProfession.f_35585_ || profession == VillagerProfession.f_35596_) {
            return;
        }
        // Placed after the plain checks, so the mod's classes are looked up on the first villager
        // click that passes them rather than at startup.
        if (!init()) {
            return;
        }
        try {
            // Villagers with a rumour are left alone.
            if (call(villager, "mebahelrpgrquest$hasRumor")) {
                return;
            }
            // Both flags come through call, so a villager class lacking either method throws, and
            // normal trading follows.
            boolean questGiver = call(villager, "mebahelrpgrquest$hasQuest");
            // Quest-givers are handled in the HIGH pass, everyone else in LOW.
            if (highPass != questGiver) {
                // Example: a quest-giver arrives here as true in both HIGH passes and returns in
                // the LOW one; a villager without a quest returns in both HIGH passes and is
                // handled in LOW.
                return;
            }
            // A quest-giver goes on only while its quest is locked, and then gets the trade
            // greeting instead.
            if (questGiver && !isQuestLockedFor(player, villager)) {
                // Player can already see this quest; let Mebahel's quest UI handle it.
                return;
            }
            // When any of the following checks matches, the villager keeps its own interaction;
            // each optional check is skipped when its hook or method is absent.
            if (isCourier != null && (Boolean) isCourier.invoke(null, villager)) {
                return;
            }
            // hasMethod guards each call, so villagers without these methods pass instead of
            // throwing.
            if (hasMethod(villager, "mebahelrpgrquest$isCompanion")
                    && call(villager, "mebahelrpgrquest$isCompanion")) {
                return;
            }
            if (hasMethod(villager, "mebahelrpgrquest$isQuestThreatTarget")
                    && call(villager, "mebahelrpgrquest$isQuestThreatTarget")) {
                return;
            }
            if (hasMethod(villager, "mebahelrpgrquest$getMercyQuestId")
                    && call(villager, "mebahelrpgrquest$getMercyQuestId")) {
                return;
            }
            if (isGuardConversion != null
                    && (Boolean) isGuardConversion.invoke(null, player, event.getHand(), villager)) {
                return;
            }
            if (villager.m_6616_().isEmpty()) {
                // Nothing to trade.
                return;
            }
            // The client sends EntityInteractSpecific first: a quest-giver greets there alone.
            if (!highPass || event instanceof PlayerInteractEvent.EntityInteractSpecific) {
                // A new quest object is created for each greeting.
                Object quest = createQuest.invoke(null);
                sendDialogue.invoke(null, player, villager, quest, MODE_RUMOR, "Villager",
                        greeting(profession), "", "", List.of());
            }
            // Also reached in the HIGH EntityInteract pass that sends nothing, so the normal
            // interaction is stopped there too.
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        } catch (Throwable error) {
            // Only the first failure is logged; ready stays true, so later clicks still try the
            // hooks.
            if (!warned) {
                warned = true;
                LOGGER.error("Villager dialogue failed; falling back to normal trading.", error);
            }
        }
    }

    /**
     * Looks up public methods only, by name and parameter types.
     */
    private static boolean hasMethod(Object target, String methodName, Class<?>... parameterTypes) {
        // With no parameter types this checks for a no-argument method, as handle uses it; lookup
        // exceptions other than NoSuchMethodException reach the caller.
        try {
            target.getClass().getMethod(methodName, parameterTypes);
            return true;
        } catch (NoSuchMethodException missing) {
            return false;
        }
    }

    /**
     * A quest-giver's quest is "locked" when it exists but the player cannot
     * see it yet and does not already hold a quest from this giver.
     */
    private static boolean isQuestLockedFor(ServerPlayer player, Villager villager) throws Exception {
        // Without the availability hooks no quest counts as locked, so every quest-giver keeps its
        // own quest UI.
        if (getQuest == null || canSeeQuest == null || questManager == null) {
            return false;
        }
        // Looked up by name on each call; a villager without this method throws into handle's
        // catch.
        Object questId = villager.getClass().getMethod("mebahelrpgrquest$getQuestId").invoke(villager);
        if (questId == null) {
            return false;
        }
        Object quest = getQuest.invoke(questManager, questId);
        if (quest == null) {
            return false;
        }
        // Player already holds a quest from this giver.
        if (hasMethod(player, "mebahelrpgrquest$getQuestFromGiver", UUID.class)
                && player.getClass()
                    .getMethod("mebahelrpgrquest$getQuestFromGiver", UUID.class)
                    .invoke(player, villager.m_20148_()) != null) {
            // Skipped when the player has no such method; the value of villager.m_20148_() is
            // passed as the UUID key.
            return false;
        }
        // Example: the quest is found, the player holds nothing from this giver, and canSeeQuest
        // returns false, so this returns true and the villager greets; if canSeeQuest returns
        // true, the quest UI takes over.
        return !((Boolean) canSeeQuest.invoke(null, player, quest));
    }

    /**
     * Matches the profession's string form against the listed names; any other string gets the
     * default pair.
     */
    private static String greeting(VillagerProfession profession) {
        String[] lines;
        switch (String.valueOf(profession)) {
            case "armorer" -> lines = new String[] {
                    "Need something sturdier on your back? I can help with that.",
                    "Every dent tells a story. Let me sell you fewer stories." };
            case "butcher" -> lines = new String[] {
                    "Fresh cuts today. Hungry, traveler?",
                    "Mind the cleaver. What can I get you?" };
            case "cartographer" -> lines = new String[] {
                    "Looking for somewhere? I have maps for most of it.",
                    "The world is bigger than it looks. I can prove it." };
            case "cleric" -> lines = new String[] {
                    "Light keep you, traveler. Do you need anything?",
                    "I have remedies, and a few things stranger than remedies." };
            case "farmer" -> lines = new String[] {
                    "Good harvest this season. Care to buy some?",
                    "Mind the crops. What brings you by?" };
            case "fisherman" -> lines = new String[] {
                    "The fish are biting. Are you buying?",
                    "Smells like the sea, doesn't it? That's business." };
            case "fletcher" -> lines = new String[] {
                    "Straight shafts, true feathers. Interested?",
                    "Need arrows? Everyone needs arrows eventually." };
            case "leatherworker" -> lines = new String[] {
                    "Good leather lasts. Want to see?",
                    "Tanned it myself. Have a look." };
            case "librarian" -> lines = new String[] {
                    "Shh. Looking for a book, or something more... enchanting?",
                    "Knowledge isn't free, but it's fairly priced here." };
            case "mason" -> lines = new String[] {
                    "Building something? I have stone for that.",
                    "Solid work for solid emeralds." };
            case "shepherd" -> lines = new String[] {
                    "Wool in every colour you can think of. Well, most.",
                    "The sheep send their regards. Need anything?" };
            case "toolsmith" -> lines = new String[] {
                    "A good tool makes the work lighter. Take a look.",
                    "Picks, axes, shovels. What do you need?" };
            case "weaponsmith" -> lines = new String[] {
                    "Expecting trouble? I can help you meet it.",
                    "Sharp steel, fair prices." };
            default -> lines = new String[] {
                    "Hello, traveler. Can I help you?",
                    "Welcome. Looking to trade?" };
        }
        // Each array has two lines, so nextInt(2) picks index 0 or 1 with equal odds.
        return lines[RANDOM.nextInt(lines.length)];
    }
}
