// Stand-in for the Paper API's InventoryView: the inventory a player has open.
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;

public record InventoryView(Inventory top) {
    public Component title() {
        return top.title;
    }
}
