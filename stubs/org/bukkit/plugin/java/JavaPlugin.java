// Stand-in for the Paper API's JavaPlugin: created from plugin.yml by the stand-in server.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private String name;

    // Reads plugin.yml from the classpath, creates its main class and enables it.
    public static JavaPlugin load(Server server) throws Exception {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.server = server;
        plugin.name = (String) description.get("name");
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) command, new Command((String) command));
        }
        plugin.onEnable();
        return plugin;
    }

    public Server getServer() { return server; }

    public String getName() { return name; }

    // Null for a command that plugin.yml does not declare.
    public Command getCommand(String name) { return commands.get(name); }

    public void onEnable() {
    }
}
