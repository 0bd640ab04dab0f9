// Bukkit API stand-in: load() does what the server's plugin loader does with plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private static JavaPlugin loaded;
    private final Map<String, Command> commands = new HashMap<>();
    private String name;
    private File dataFolder;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return this.name;
    }

    public File getDataFolder() {
        return this.dataFolder;
    }

    public Command getCommand(String name) {
        return this.commands.get(name);
    }

    /**
     * Ignores type and returns the plugin from the last load call, null before any; Bukkit instead
     * finds the plugin whose class loader loaded type, throwing otherwise.
     */
    public static JavaPlugin getProvidingPlugin(Class<?> type) {
        return loaded;
    }

    public static JavaPlugin load(File serverFolder) throws ReflectiveOperationException {
        Map<String, Object> description = (Map<String, Object>) new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        loaded = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        loaded.name = (String) description.get("name");
        loaded.dataFolder = new File(serverFolder, "plugins/" + loaded.name);
        for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
            loaded.commands.put(command, new Command(command));
        }
        return loaded;
    }
}
