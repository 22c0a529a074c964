/*
 * JUnit tests that start the plugin on an in-process server once for all tests and drive it with
 * console commands and hand-built events. They check books, anvil enchanting and the drill,
 * telepation, lightner and stealer effects. The class also registers itself as a listener that
 * cancels chest breaks. Player messages and item drops print to standard output, which output
 * captures for assertions.
 */
package wtf.n1zamu.enchants;

import java.io.*;
import java.util.List;
import java.util.stream.IntStream;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;

import wtf.n1zamu.enchants.enchants.CustomEnchantment;
import wtf.n1zamu.enchants.hook.VaultHook;
import wtf.n1zamu.enchants.util.ItemStackUtil;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.bukkit.Material.*;
import static org.bukkit.potion.PotionEffectType.GLOWING;
import static org.junit.jupiter.api.Assertions.*;
import static wtf.n1zamu.enchants.enchants.CustomEnchantment.*;

public class NEnchantsTest implements Listener {
    private static Server server;

    @BeforeAll
    static void start() throws Exception {
        server = Server.start();
        Bukkit.getPluginManager().registerEvents(new NEnchantsTest(), null);
    }

    @EventHandler
    public void protectChests(BlockBreakEvent event) {
        // Vetoing chest breaks lets the drill test show that a neighbour cancelled by another
        // listener stays in place.
        if (event.getBlock().getType() == CHEST) event.setCancelled(true);
    }

    /**
     * Swaps System.out for a UTF-8 buffer while the action runs and returns what it printed.
     */
    private static String output(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true, UTF_8));
        action.run();
        System.setOut(out);
        return seen.toString(UTF_8);
    }

    private static String console(String commandLine) {
        return output(() -> server.dispatchCommand(server.getConsoleSender(), commandLine));
    }

    private static void call(Event event) {
        Bukkit.getPluginManager().callEvent(event);
    }

    /**
     * Puts a new item into main-hand slot 0, enchanted through ItemStackUtil unless enchant is
     * null.
     */
    private static Player holding(Player player, CustomEnchantment enchant, Material type) {
        ItemStack item = new ItemStack(type);
        player.getInventory().setItemInMainHand(enchant == null ? item : ItemStackUtil.enchantItem(item, enchant));
        return player;
    }

    private static ItemStack book(CustomEnchantment book) {
        // Re-joining Holder replaces the earlier player, so slot 0 is empty before the command
        // gives the book.
        Player holder = server.join("Holder");
        console("nEnchants " + book + " Holder");
        return holder.getInventory().getItem(0);
    }

    /**
     * A negative click fires a PrepareAnvilEvent, and any other value fires an InventoryClickEvent
     * on that raw slot, for a newly joined Smith. Slot 2 then holds any result.
     */
    private static AnvilInventory anvil(ItemStack item, int click) {
        AnvilInventory anvil = new AnvilInventory();
        anvil.setItem(0, item);
        anvil.setItem(1, book(LIGHTNER_BOOK));
        InventoryView view = new InventoryView(anvil, server.join("Smith"));
        call(click < 0 ? new PrepareAnvilEvent(view) : new InventoryClickEvent(view, click));
        return anvil;
    }

    private static long brokenAround(CustomEnchantment enchant, boolean cancelled) {
        World world = new World("mine");
        // Index i maps to x = i % 3, y = i / 3 % 3, z = i / 9. So i = 0 is bedrock at (0,0,0), i =
        // 2 is a chest at (2,0,0) and i = 13 is the centre (1,1,1).
        IntStream.range(0, 27).forEach(i -> world.getBlockAt(i % 3, i / 3 % 3, i / 9).setType(i == 0 ? BEDROCK : i == 2 ? CHEST : STONE));
        var event = new BlockBreakEvent(world.getBlockAt(1, 1, 1), holding(server.join("Miner"), enchant, DIAMOND_PICKAXE));
        event.setCancelled(cancelled);
        call(event);
        return IntStream.range(0, 27).filter(i -> world.getBlockAt(i % 3, i / 3 % 3, i / 9).getType() == AIR).count();
    }

    @Test
    void startUpRegistersEnchantmentsOnlyWithEconomy() throws Exception {
        for (CustomEnchantment book : CustomEnchantment.values()) {
            assertThrows(IllegalArgumentException.class, () -> Enchantment.registerEnchantment(book.getEnchantment()));
        }
        // A second server with no Economy service must leave the plugin disabled. Its load made it
        // Bukkit's server, which the next line undoes.
        assertFalse(new Server().load().isEnabled());
        Bukkit.setServer(server);
    }

    @Test
    void commandGivesBookOrSaysWhyNot() {
        var meta = book(DRILL_BOOK).getItemMeta();
        assertEquals("§bБур", meta.getDisplayName());
        assertEquals(List.of("§7Ломает 3x3x3"), meta.getLore());
        assertTrue(output(() -> server.dispatchCommand(server.join("Guest"), "nEnchants DRILL_BOOK Guest")).contains("<BOOK>"));
        assertTrue(console("nEnchants DRILL_BOOK").contains("<BOOK>"));
        assertTrue(console("nEnchants NOPE Guest").contains("Нет такой книги"));
    }

    @Test
    void tabCompletesBookNames() {
        assertEquals(List.of("DRILL_BOOK", "LIGHTNER_BOOK", "TELEPATION_BOOK", "STEALER_BOOK"),
                NEnchants.getInstance().getCommand("nEnchants").tabComplete(server.getConsoleSender(), "nEnchants", new String[0]));
    }

    @Test
    void anvilShowsEnchantedItemForEligibleItemsOnly() {
        ItemStack result = anvil(new ItemStack(DIAMOND_SWORD), -1).getItem(2);
        assertTrue(result.containsEnchantment(LIGHTNER_BOOK.getEnchantment()));
        assertEquals(List.of("§7Жертва светится"), result.getItemMeta().getLore());
        assertNull(anvil(ItemStackUtil.enchantItem(new ItemStack(DIAMOND_SWORD), STEALER_BOOK), -1).getItem(2));
        assertNull(anvil(new ItemStack(DIAMOND_PICKAXE), -1).getItem(2));
    }

    @Test
    void anvilTakeGivesEnchantedItem() {
        assertNotNull(anvil(new ItemStack(DIAMOND_SWORD), 32).getItem(0));
        AnvilInventory anvil = anvil(new ItemStack(DIAMOND_SWORD), 2);
        assertNull(anvil.getItem(0));
        assertNull(anvil.getItem(1));
        // Each anvil call joins a new Smith, so this is the player from the latest call.
        assertTrue(server.getPlayerExact("Smith").getInventory().getItem(0).containsEnchantment(LIGHTNER_BOOK.getEnchantment()));
    }

    @Test
    void lightnerMakesVictimGlowOutsideSpawn() {
        Player victim = server.join("Victim"), spared = server.join("Spared");
        call(new EntityDamageByEntityEvent(holding(server.join("Hitter"), LIGHTNER_BOOK, DIAMOND_SWORD), victim));
        // This hitter's world is named spawn and it is not joined. Only the victim hit in the
        // world named world glows, for 200 ticks.
        call(new EntityDamageByEntityEvent(holding(new Player("Hitter", new World("spawn")), LIGHTNER_BOOK, DIAMOND_SWORD), spared));
        assertEquals(200, victim.getPotionEffect(GLOWING).duration());
        assertNull(spared.getPotionEffect(GLOWING));
    }

    @Test
    void stealerKillTakesShareOfBalance() {
        Player killer = holding(server.join("Killer"), STEALER_BOOK, DIAMOND_SWORD), victim = server.join("Robbed");
        var economy = VaultHook.getEconomy();
        economy.depositPlayer(victim, 1000);
        // The deaths come first without a killer, then with a killer but no hit since the previous
        // death, then with both. Balances of 100 taken from 1000 allow exactly one theft, on the
        // last death.
        Runnable hit = () -> call(new EntityDamageByEntityEvent(killer, victim)), death = () -> call(new EntityDeathEvent(victim));
        hit.run();
        hit.run();
        death.run();
        victim.setKiller(killer);
        death.run();
        hit.run();
        String seen = output(death);
        assertEquals(100, economy.getBalance(killer));
        assertEquals(900, economy.getBalance(victim));
        assertTrue(seen.contains("[Killer] §aВы украли §e100$") && seen.contains("[Robbed] §cУ вас украли §e100$"));
    }

    @Test
    void drillBreaksTheBlocksAround() {
        // Of the 26 neighbours, bedrock is skipped and the chest is cancelled, leaving 24, while
        // the centre stays stone. A cancelled break or a plain pickaxe breaks nothing.
        assertEquals(24, brokenAround(DRILL_BOOK, false));
        assertEquals(0, brokenAround(DRILL_BOOK, true));
        assertEquals(0, brokenAround(null, false));
    }

    @Test
    void telepationPutsDropsIntoInventory() {
        var stone = new World("mine").getBlockAt(0, 0, 0);
        stone.setType(STONE);
        var event = new BlockBreakEvent(stone, holding(server.join("Miner"), TELEPATION_BOOK, DIAMOND_PICKAXE));
        call(event);
        assertFalse(event.isDropItems());
        var inventory = event.getPlayer().getInventory();
        // Slot 0 holds the pickaxe, so the drop lands in slot 1.
        assertEquals(STONE, inventory.getItem(1).getType());
        event.setCancelled(true);
        // The cancelled event is skipped through ignoreCancelled, so slot 2 stays empty.
        call(event);
        assertNull(inventory.getItem(2));
        // With all 36 slots full, the stone has no room and is dropped at the player.
        IntStream.range(2, 36).forEach(i -> inventory.setItem(i, new ItemStack(STONE)));
        assertTrue(output(() -> call(new BlockBreakEvent(stone, event.getPlayer()))).contains("выпало: STONE"));
    }
}
