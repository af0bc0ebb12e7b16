// Stand-in for the Paper API's Material: the plug-in's blocks and items, and coal.
package org.bukkit;

public enum Material {
    DIAMOND_BLOCK, IRON_BLOCK, EMERALD_BLOCK, GOLD_BLOCK, NETHERITE_BLOCK, COAL_BLOCK, PLAYER_HEAD
}
