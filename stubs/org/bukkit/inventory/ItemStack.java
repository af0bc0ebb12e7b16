// Stand-in for the Paper API's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    final Material material;
    int amount;
    private ItemMeta meta;

    public ItemStack(Material material) { this(material, 1); }

    public ItemStack(Material material, int amount) {
        this.material = material;
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        // Returns the stored meta itself, unlike Bukkit, which hands out a copy.
        if (meta != null) return meta;
        return material == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    @Override
    public String toString() { return amount + " " + material + (meta == null ? "" : " " + meta); }
}
