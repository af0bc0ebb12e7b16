// Stand-in for the Paper API's Bukkit.
package org.bukkit;

import java.util.Collection;

import net.kyori.adventure.text.Component;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    static Server server;

    public static Player getPlayer(String name) {
        for (Player player : server.players) {
            if (player.getName().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players;
    }

    /**
     * Ignores the holder here, unlike Bukkit, which keeps it for getHolder.
     */
    public static Inventory createInventory(Object holder, int size, Component title) {
        return new Inventory(size, title);
    }
}
