// Stand-in for the Paper API's Command.
package org.bukkit.command;

import java.util.List;

public class Command {
    private final String name;
    private CommandExecutor executor;
    private TabCompleter completer;

    public Command(String name) { this.name = name; }

    public String getName() { return name; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public void setTabCompleter(TabCompleter completer) { this.completer = completer; }

    public boolean execute(CommandSender sender, String[] args) {
        return executor.onCommand(sender, this, name, args);
    }

    // As on a server, an executor that completes serves when no completer is set.
    public List<String> tabComplete(CommandSender sender, String[] args) {
        TabCompleter asked = completer != null ? completer : executor instanceof TabCompleter t ? t : null;
        return asked == null ? List.of() : asked.onTabComplete(sender, this, name, args);
    }
}
