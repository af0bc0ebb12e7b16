// Stand-in for the Paper API's Player.
package org.bukkit.entity;

import java.util.UUID;

import net.kyori.adventure.text.Component;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.persistence.PersistentDataContainer;

public class Player extends CommandSender {
    private final UUID uniqueId = UUID.randomUUID();
    private final Inventory inventory = new Inventory(36, Component.text("Crafting"));
    private final PersistentDataContainer data = new PersistentDataContainer();
    /**
     * With nothing open, the top here is the player's own 36 slots, unlike Bukkit, whose top is
     * the crafting grid.
     */
    private InventoryView view = new InventoryView(inventory);
    public Player killer;

    public Player(String name) { super(name); }

    public UUID getUniqueId() { return uniqueId; }

    public Inventory getInventory() { return inventory; }

    public PersistentDataContainer getPersistentDataContainer() { return data; }

    public InventoryView getOpenInventory() { return view; }

    public Player getKiller() { return killer; }

    public void openInventory(Inventory opened) {
        view = new InventoryView(opened);
        System.out.println("[" + getName() + "] opened " + opened);
    }
}
