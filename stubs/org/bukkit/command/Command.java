// Stand-in for the Paper API's Command: a command from plugin.yml, with its executor and completer.
package org.bukkit.command;

import java.util.List;

public class Command {
    private final String name;
    private CommandExecutor executor;
    private TabCompleter completer;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    public boolean execute(CommandSender sender, String[] args) {
        return executor.onCommand(sender, this, name, args);
    }

    // Without a completer of its own, an executor that completes is asked, as on a server.
    public List<String> tabComplete(CommandSender sender, String[] args) {
        TabCompleter asked = completer != null ? completer : executor instanceof TabCompleter t ? t : null;
        return asked == null ? List.of() : asked.onTabComplete(sender, this, name, args);
    }
}
