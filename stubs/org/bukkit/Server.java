// Stand-in for the Paper API's Server: the online players, the console and the plug-in's listeners.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
    final List<Player> players = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender("console");

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void broadcastMessage(String message) {
        for (Player player : players) player.sendMessage(message);
        console.sendMessage(message);
    }
}
