// Stand-in for the Paper API's Server: loads the plug-in through plugin.yml and runs typed lines.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    final List<Player> players = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender("console");
    private final JavaPlugin plugin;

    public Server() throws Exception {
        Bukkit.server = this;
        plugin = JavaPlugin.load(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) server.run(in.nextLine());
    }

    public PluginManager getPluginManager() { return pluginManager; }

    /**
     * Returns nothing here, unlike Bukkit, which returns how many recipients got the message.
     */
    public void broadcastMessage(String message) {
        for (Player player : players) player.sendMessage(message);
        console.sendMessage(message);
    }

    // Runs one typed line, in one of the forms that the README lists.
    public void run(String line) {
        String[] words = line.split(" ", -1);
        boolean tab = words[0].equals("tab");
        try {
            if (tab || words[1].startsWith("/")) {
                int at = tab ? 1 : 0;
                CommandSender sender = words[at].equals("console") ? console : Bukkit.getPlayer(words[at]);
                Command command = plugin.getCommand(words[at + 1].substring(1));
                String[] args = Arrays.copyOfRange(words, at + 2, words.length);
                if (command == null) sender.sendMessage("Unknown command");
                else if (tab) System.out.println(command.tabComplete(sender, args));
                else command.execute(sender, args);
                return;
            }
            Player player = Bukkit.getPlayer(words[1]);
            switch (words[0]) {
                // Fires no join event here, unlike a server, which raises PlayerJoinEvent.
                case "join" -> players.add(new Player(words[1]));
                case "give" -> {
                    for (int left = Integer.parseInt(words[3]); left > 0; left -= 64) {
                        player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Math.min(left, 64)));
                    }
                }
                case "click" -> {
                    InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory());
                    pluginManager.callEvent(click);
                    System.out.println(click.isCancelled() ? "cancelled" : "allowed");
                }
                case "kill" -> {
                    player.killer = words.length > 2 ? Bukkit.getPlayer(words[2]) : null;
                    PlayerDeathEvent death = new PlayerDeathEvent(player);
                    pluginManager.callEvent(death);
                    for (ItemStack drop : death.getDrops()) System.out.println("drop " + drop);
                }
                case "inv" -> System.out.println(player.getInventory());
                default -> System.out.println("Unknown line: " + line);
            }
        } catch (Exception e) {
            System.out.println("Cannot run that: " + e);
        }
    }
}
