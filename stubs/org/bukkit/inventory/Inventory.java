// Stand-in for the Paper API's Inventory: a titled row of slots holding item stacks.
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

public class Inventory {
    private final ItemStack[] slots;
    final Component title;

    public Inventory(int size, Component title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    // Each stack goes into the first free slot.
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null) {
                    slots[i] = item;
                    break;
                }
            }
        }
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        int count = 0;
        for (ItemStack slot : slots) {
            if (slot != null && slot.material == item.material) count += slot.amount;
        }
        return count >= amount;
    }

    // Takes each stack's amount across the slots of its material, freeing the emptied ones.
    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.amount;
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (slots[i] == null || slots[i].material != item.material) continue;
                int taken = Math.min(left, slots[i].amount);
                left -= taken;
                slots[i].amount -= taken;
                if (slots[i].amount == 0) slots[i] = null;
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(((TextComponent) title).content() + " (" + slots.length + " slots)");
        for (ItemStack slot : slots) {
            if (slot != null) text.append("\n").append(slot);
        }
        return text.toString();
    }
}
