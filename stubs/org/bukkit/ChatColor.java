// Stand-in for the Paper API's ChatColor: the colours the plug-in uses, as § codes.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
