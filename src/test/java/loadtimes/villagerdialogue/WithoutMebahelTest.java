package loadtimes.villagerdialogue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Each test runs alone, without Mebahel's classes on the class path; see the mod's pom. */
final class WithoutMebahelTest extends Fixtures {
    /** Without Mebahel's mods.toml either. */
    @Test
    void disabledModRegistersNothing() throws Throwable {
        String log = printed(() -> {
            new VillagerDialogue();
            assertTrue(trades(trader(FARMER)));
        });
        // A registered listener would have tried to hook into the missing classes and said so.
        assertEquals("[main] INFO Villager Dialogue - Mebahel's RPG not loaded; villager dialogue disabled.", log);
    }

    /** With Mebahel's mods.toml. */
    @Test
    void missingDialogueApiIsLoggedOnceAndNotRetried() throws Throwable {
        String log = printed(() -> {
            new VillagerDialogue();
            assertTrue(trades(trader(FARMER)) && trades(trader(FARMER)));
        });
        String missing = "Could not hook into Mebahel's RPG dialogue; villagers will trade normally.";
        assertTrue(log.contains(missing), log);
        assertEquals(log.indexOf(missing), log.lastIndexOf(missing));
    }
}
