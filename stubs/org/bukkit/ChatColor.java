// Stand-in for the Paper API's ChatColor.
package org.bukkit;

public enum ChatColor {
    AQUA, DARK_PURPLE, GOLD, GRAY, GREEN, RED, WHITE, YELLOW;

    @Override
    public String toString() { return "\u00a7" + "b567acfe".charAt(ordinal()); }
}
