/*
 * Lets players pay blocks from their inventory to place a bounty on another online player, stores
 * the running count on that player, shows every online player's counts in a read-only chest GUI,
 * and pays out the blocks as drops when a bountied player dies. Each bounty is kept in the
 * target's persistent data container under one key per block type. The /bounty command adds to
 * those counts, /bountygui reads them, and the death handler turns them into item stacks and
 * resets them to zero. onEnable must fill the key map first, because every command and event
 * handler looks its key up there.
 */
package com.example.blockbounty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public final class BlockBounty extends JavaPlugin implements CommandExecutor, TabCompleter, Listener {

    /**
     * The only block types that can fund a bounty; the death handler walks this list in order to
     * drop each kind.
     */
    private final List<Material> ALLOWED_BLOCKS = Arrays.asList(
            Material.DIAMOND_BLOCK, Material.IRON_BLOCK, Material.EMERALD_BLOCK, Material.GOLD_BLOCK, Material.NETHERITE_BLOCK
    );

    // Dictionary to find our data tags safely
    private final Map<Material, NamespacedKey> keys = new HashMap<>();
    /**
     * The inventory-click handler recognises the bounty GUI only by comparing against this
     * component, so any inventory whose title is equal is locked the same way.
     */
    private final Component GUI_TITLE = Component.text("Active Bounties").color(NamedTextColor.DARK_RED);

    @Override
    public void onEnable() {
        for (Material mat : ALLOWED_BLOCKS) {
            // Builds one plugin-namespaced key per material, e.g. DIAMOND_BLOCK becomes
            // "diamond_block_bounty".
            keys.put(mat, new NamespacedKey(this, mat.name().toLowerCase() + "_bounty"));
        }

        // Register Both Commands
        getCommand("bounty").setExecutor(this);
        getCommand("bounty").setTabCompleter(this);
        getCommand("bountygui").setExecutor(this);

        // Registering this class as a listener is what activates the click and death handlers
        // below.
        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Both commands are refused for the console, because payment comes from the sender's
        // inventory and the GUI must open for a player.
        if (!(sender instanceof Player player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use these commands.");
            return true;
        }

        // Handle the GUI command
        if (command.getName().equalsIgnoreCase("bountygui")) {
            // /bountygui takes no arguments; anything typed after it is ignored.
            openBountyGUI(player);
            return true;
        }

        // Handle the standard /bounty command
        if (args.length < 3) {
            player.sendMessage(ChatColor.RED + "Usage: /bounty <player> <DIAMOND|IRON|EMERALD|GOLD|NETHERITE> <amount>");
            return true;
        }

        // Only online players can be targeted; a null result stops the command before any blocks
        // are taken.
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            player.sendMessage(ChatColor.RED + "Player not found or offline!");
            return true;
        }
        if (target.getUniqueId().equals(player.getUniqueId())) {
            player.sendMessage(ChatColor.RED + "You cannot place a bounty on yourself!");
            return true;
        }

        // The typed word is turned into a block name, e.g. "diamond" becomes DIAMOND_BLOCK, and
        // "foo" becomes FOO_BLOCK, which valueOf rejects.
        String blockName = args[1].toUpperCase() + "_BLOCK";
        Material material;
        try {
            material = Material.valueOf(blockName);
        } catch (IllegalArgumentException e) {
            player.sendMessage(ChatColor.RED + "Invalid block type! Choose Diamond, Iron, Emerald, Gold, or Netherite.");
            return true;
        }

        // A name like "coal" passes valueOf as COAL_BLOCK but is still refused here, because it is
        // not in the allowed list.
        if (!ALLOWED_BLOCKS.contains(material)) {
            player.sendMessage(ChatColor.RED + "You can only use Diamond, Iron, Emerald, Gold, or Netherite blocks!");
            return true;
        }

        int amount;
        try {
            // Text that is not a number, or does not fit in an int, ends in the catch below; zero
            // and negative values are refused inside the try.
            amount = Integer.parseInt(args[2]);
            if (amount <= 0) {
                player.sendMessage(ChatColor.RED + "Amount must be greater than 0.");
                return true;
            }
        } catch (NumberFormatException e) {
            player.sendMessage(ChatColor.RED + "Please enter a valid number for the amount.");
            return true;
        }

        // Inventory Check
        ItemStack payment = new ItemStack(material, amount);
        // containsAtLeast counts across all stacks, so 100 diamond blocks split over two stacks is
        // enough for an amount of 100.
        if (!player.getInventory().containsAtLeast(payment, amount)) {
            player.sendMessage(ChatColor.RED + "You do not have enough blocks in your inventory!");
            return true;
        }

        // Take items and add to bounty
        player.getInventory().removeItem(payment);
        // The bounty is stored on the target, not the payer, so several payers add to one shared
        // total.
        PersistentDataContainer data = target.getPersistentDataContainer();
        NamespacedKey key = keys.get(material);

        // A missing key reads as 0; e.g. an existing 10 plus a new 5 stores 15.
        int currentBounty = data.getOrDefault(key, PersistentDataType.INTEGER, 0);
        data.set(key, PersistentDataType.INTEGER, currentBounty + amount);

        // The message echoes the word the player typed, lowercased, e.g. "Gold" is shown as "gold
        // block(s)".
        getServer().broadcastMessage(ChatColor.GOLD + player.getName() + ChatColor.YELLOW + " added " +
                ChatColor.GREEN + amount + " " + args[1].toLowerCase() + " block(s)" +
                ChatColor.YELLOW + " to the bounty of " + ChatColor.RED + target.getName() + "!");

        return true;
    }

    // The GUI Generation Method
    private void openBountyGUI(Player viewer) {
        // A fresh, unowned 54-slot inventory is built on every call, so counts are read at the
        // moment it opens.
        Inventory gui = Bukkit.createInventory(null, 54, GUI_TITLE); // 54 slots = 6 rows of heads

        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            ItemStack playerSkull = new ItemStack(Material.PLAYER_HEAD);
            SkullMeta meta = (SkullMeta) playerSkull.getItemMeta();

            // If no meta is returned, the head is still added, just without a name or the bounty
            // lore.
            if (meta != null) {
                meta.setOwningPlayer(onlinePlayer); // Makes it show the player's face!
                meta.setDisplayName(ChatColor.GOLD + onlinePlayer.getName());

                // Read their secret data tags
                PersistentDataContainer data = onlinePlayer.getPersistentDataContainer();
                // Players with no bounty read 0 for every block and are still listed.
                int diamondCount = data.getOrDefault(keys.get(Material.DIAMOND_BLOCK), PersistentDataType.INTEGER, 0);
                int ironCount = data.getOrDefault(keys.get(Material.IRON_BLOCK), PersistentDataType.INTEGER, 0);
                int emeraldCount = data.getOrDefault(keys.get(Material.EMERALD_BLOCK), PersistentDataType.INTEGER, 0);
                int goldCount = data.getOrDefault(keys.get(Material.GOLD_BLOCK), PersistentDataType.INTEGER, 0);
                int netheriteCount = data.getOrDefault(keys.get(Material.NETHERITE_BLOCK), PersistentDataType.INTEGER, 0);

                // Set Lore to show the price breakdown
                List<String> lore = new ArrayList<>();
                lore.add(ChatColor.GRAY + "Active Bounty Blocks:");
                lore.add(ChatColor.AQUA + "- Diamond Blocks: " + ChatColor.WHITE + diamondCount);
                lore.add(ChatColor.WHITE + "- Iron Blocks: " + ChatColor.WHITE + ironCount);
                lore.add(ChatColor.GREEN + "- Emerald Blocks: " + ChatColor.WHITE + emeraldCount);
                lore.add(ChatColor.GOLD + "- Gold Blocks: " + ChatColor.WHITE + goldCount);
                lore.add(ChatColor.DARK_PURPLE + "- Netherite Blocks: " + ChatColor.WHITE + netheriteCount);
                meta.setLore(lore);

                playerSkull.setItemMeta(meta);
            }
            // addItem fills the first free slot, so heads appear in the order getOnlinePlayers
            // returns them.
            gui.addItem(playerSkull);
        }

        viewer.openInventory(gui);
    }

    // Stop players from stealing the heads out of the GUI
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Cancelling every click in the titled view stops heads from being taken or moved.
        if (event.getView().title().equals(GUI_TITLE)) {
            event.setCancelled(true);
        }
    }

    // --- THE DEATH DROP ---
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        PersistentDataContainer data = player.getPersistentDataContainer();
        boolean hadBounty = false;

        // Each material is checked on its own, so one death can drop several block types.
        for (Material mat : ALLOWED_BLOCKS) {
            NamespacedKey key = keys.get(mat);
            int count = data.getOrDefault(key, PersistentDataType.INTEGER, 0);

            if (count > 0) {
                hadBounty = true;
                int remaining = count;

                while (remaining > 0) {
                    // Counts are split into stacks of at most 64, e.g. 150 gives stacks of 64, 64
                    // and 22.
                    int dropAmount = Math.min(remaining, 64);
                    event.getDrops().add(new ItemStack(mat, dropAmount));
                    remaining -= dropAmount;
                }
                // Zeroing the key after adding the drops means a bounty is paid out only once.
                data.set(key, PersistentDataType.INTEGER, 0);
            }
        }

        if (hadBounty) {
            // getKiller is non-null only when a player caused the death; otherwise the drops are
            // announced as left on the ground.
            Player killer = player.getKiller();
            if (killer != null) {
                getServer().broadcastMessage(ChatColor.RED + player.getName() + ChatColor.YELLOW +
                        "'s massive accumulated bounty was claimed by " +
                        ChatColor.RED + killer.getName() + "!");
            } else {
                getServer().broadcastMessage(ChatColor.YELLOW + player.getName() + "'s accumulated bounty was dropped on the ground!");
            }
        }
    }

    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        // /bountygui takes no arguments, so it gets an empty suggestion list.
        if (!command.getName().equalsIgnoreCase("bounty")) {
            return new ArrayList<>(); // Don't autocomplete bountygui
        }

        // The first argument suggests online player names, and the second suggests the block words
        // that onCommand turns into block names; the amount and any later arguments get no
        // suggestions.
        if (args.length == 1) {
            List<String> names = new ArrayList<>();
            for (Player p : Bukkit.getOnlinePlayers()) names.add(p.getName());
            return names;
        } else if (args.length == 2) {
            return Arrays.asList("DIAMOND", "IRON", "EMERALD", "GOLD", "NETHERITE");
        }
        return new ArrayList<>();
    }
}
