/*
 * Exercises the bounty plug-in end to end by feeding typed lines to a Server and checking what it
 * prints. The constructor sends System.out into a buffer and joins players a and b. JUnit makes a
 * new instance for each test, so every test starts from a fresh server with just those two
 * players. Each run call clears the buffer first and returns only the text its own lines printed.
 * The tests match that text against chat messages, inventory listings, view contents, click
 * results, death drops and tab completions.
 */
package com.example.blockbounty;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class BlockBountyTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Server server = new Server();

    BlockBountyTest() throws Exception {
        System.setOut(new PrintStream(out, true, UTF_8));
        run("join a", "join b");
    }

    private String run(String... lines) {
        // Clearing first drops earlier output, such as the joins from the constructor, so the
        // result holds only these lines' text.
        out.reset();
        for (String line : lines) server.run(line);
        return out.toString(UTF_8);
    }

    @Test
    void bountyTakesBlocksFromSeveralStacksAndAnnounces() {
        // The 100 blocks arrive as stacks of 64 and 36; the second line's "B Diamond" checks that
        // player and type are matched regardless of case.
        String said = run("give a DIAMOND_BLOCK 100", "a /bounty b diamond 70", "a /bounty B Diamond 20");
        for (String who : new String[] {"a", "b", "console"}) {
            // Each announcement reaches both players and the console, so all three prefixes must
            // appear.
            assertTrue(said.contains("[" + who + "] §6a§e added §a20 diamond block(s)§e to the bounty of §cb!"));
        }
        // Taking 70 empties the 64 stack and leaves 30 in the other, then 20 leaves 10, so one
        // stack remains.
        assertEquals("Crafting (36 slots)\n10 DIAMOND_BLOCK\n", run("inv a"));
        // Bounties add up: 70 + 20 = 90.
        assertTrue(run("a /bountygui").contains("§6b [§7Active Bounty Blocks:, §b- Diamond Blocks: §f90,"));
    }

    @Test
    void bountyRefusesEachWrongInputAndTakesNothing() {
        run("give a DIAMOND_BLOCK 5");
        String[] refusals = {"console /bounty b diamond 1", "Only", "a /bounty b diamond", "Usage",
            "a /bounty c diamond 1", "not found", "a /bounty a diamond 1", "yourself", "a /bounty b dirt 1", "Invalid",
            "a /bounty b coal 1", "only use", "a /bounty b diamond 0", "than 0", "a /bounty b diamond x", "number",
            "a /bounty b diamond 6", "enough"};
        // The sent line doubles as the failure message, naming which refusal broke.
        for (int i = 0; i < refusals.length; i += 2) assertTrue(run(refusals[i]).contains(refusals[i + 1]), refusals[i]);
        // Still five blocks, so no refusal took any; asking for 6 fails because only 5 exist.
        assertEquals("Crafting (36 slots)\n5 DIAMOND_BLOCK\n", run("inv a"));
        // No bounty was stored, so the deaths print nothing.
        assertEquals("", run("kill a", "kill b"));
    }

    @Test
    void viewShowsAHeadWithTheFiveCountsPerPlayer() {
        String[] blocks = {"DIAMOND", "IRON", "EMERALD", "GOLD", "NETHERITE"};
        // Giving type i a bounty of i + 1 yields counts 1 to 5 in the lore checked below.
        for (int i = 0; i < 5; i++) run("give a " + blocks[i] + "_BLOCK 5", "a /bounty b " + blocks[i] + " " + (i + 1));
        String view = run("a /bountygui");
        // The heads start with a, even though only b has a bounty.
        assertTrue(view.startsWith("[a] opened Active Bounties (54 slots)\n1 PLAYER_HEAD §6a [§7"));
        assertTrue(view.endsWith("\n1 PLAYER_HEAD §6b [§7Active Bounty Blocks:, §b- Diamond Blocks: §f1, §f- Iron Blocks: §f2,"
                + " §a- Emerald Blocks: §f3, §6- Gold Blocks: §f4, §5- Netherite Blocks: §f5]\n"));
    }

    @Test
    void clicksAreCancelledOnlyInTheBountyView() {
        // Before any view is opened, the click falls in the player's own inventory.
        assertEquals("allowed\n", run("click a"));
        assertTrue(run("a /bountygui", "click a").endsWith("cancelled\n"));
    }

    @Test
    void deathDropsTheBountyInStacksOnce() {
        run("give a DIAMOND_BLOCK 150", "a /bounty b diamond 150", "give a IRON_BLOCK 1");
        String said = run("kill b a");
        assertTrue(said.contains("[a] §cb§e's massive accumulated bounty was claimed by §ca!"));
        // The 150 blocks drop as 64 + 64 + 22.
        assertTrue(said.endsWith("drop 64 DIAMOND_BLOCK\ndrop 64 DIAMOND_BLOCK\ndrop 22 DIAMOND_BLOCK\n"));
        // A second death prints nothing, since the first cleared the bounty.
        assertEquals("", run("kill b a"));
        run("a /bounty b iron 1");
        // Without a killer, the bounty is only dropped.
        assertTrue(run("kill b").contains("[a] §eb's accumulated bounty was dropped on the ground!"));
    }

    @Test
    void tabCompletesNamesThenBlockTypes() {
        // One printed list per line: names after the command, block types after a name, and
        // nothing after that or for /bountygui.
        assertEquals("[a, b]\n[DIAMOND, IRON, EMERALD, GOLD, NETHERITE]\n[]\n[]\n",
                run("tab a /bounty ", "tab a /bounty b ", "tab a /bounty b iron ", "tab a /bountygui "));
    }
}
