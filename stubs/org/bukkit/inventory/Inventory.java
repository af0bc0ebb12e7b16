// Stand-in for the Paper API's Inventory.
package org.bukkit.inventory;

import java.util.Arrays;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

public class Inventory {
    private final ItemStack[] slots;
    final Component title;

    public Inventory(int size, Component title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public void addItem(ItemStack... items) {
        // Puts each stack in the first empty slot without merging and throws when full, unlike
        // Bukkit, which merges stacks and returns leftovers.
        for (ItemStack item : items) slots[Arrays.asList(slots).indexOf(null)] = item;
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        for (ItemStack slot : slots) {
            if (slot != null && slot.material == item.material) amount -= slot.amount;
        }
        return amount <= 0;
    }

    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.amount;
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (slots[i] == null || slots[i].material != item.material) continue;
                int taken = Math.min(left, slots[i].amount);
                left -= taken;
                if ((slots[i].amount -= taken) == 0) slots[i] = null;
            }
        }
    }

    @Override
    public String toString() {
        String text = ((TextComponent) title).content() + " (" + slots.length + " slots)";
        for (ItemStack slot : slots) {
            if (slot != null) text += "\n" + slot;
        }
        return text;
    }
}
