// Stand-in for the Paper API's InventoryView.
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;

public record InventoryView(Inventory top) {
    public Component title() { return top.title; }
}
