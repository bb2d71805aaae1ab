// Stand-in for Bukkit's plug-in base class: plugin.yml's commands and plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private File file;
	private YamlConfiguration config;

	public static JavaPlugin load(Map<String, Object> description) throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.file = new File("plugins/" + description.get("name") + "/config.yml");
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, entry) -> {
			plugin.commands.put(name, new Command(name, entry.get("usage"), null));
		});
		Bukkit.commands.putAll(plugin.commands);
		return plugin;
	}

	public void onEnable() {
	}

	/**
	 * Null until reloadConfig runs, unlike Bukkit, which loads the file on the first getConfig
	 * call.
	 */
	public YamlConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(file);
	}

	public void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}
}
