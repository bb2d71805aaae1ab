// Stand-in for the server that loads the plug-in: its start, and the lines typed at its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Bukkit's Server is an interface; this class instead resets all stub state, enables the plug-in
 * from plugin.yml, then turns console lines into joins, player commands, clicks or console
 * commands.
 */
public class Server {
	public static void start() throws Exception {
		Player.ops.clear();
		PermissionsEx.groups.clear();
		Bukkit.commands.clear();
		Bukkit.getPluginManager().listeners.clear();
		Bukkit.commands.put("op", new Command("op", "/op <player>", (sender, cmd, label, args) -> {
			if (args.length == 1) Player.ops.add(args[0]);
			return args.length == 1;
		}));
		Bukkit.commands.put("pex", new Command("pex", "/pex user <user> group set <group>", new PermissionsEx()));
		JavaPlugin.load(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"))).onEnable();
	}

	public static void run(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join")) {
			System.out.println(words[1] + " joined the game");
			Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(new Player(words[1])));
		} else if (words[0].endsWith(":")) {
			Player p = new Player(words[0].substring(0, words[0].length() - 1));
			if (words[1].startsWith("/")) {
				Bukkit.dispatchCommand(p, line.substring(line.indexOf('/') + 1));
			} else {
				ItemStack item = words.length > 2 ? new ItemStack(Integer.parseInt(words[2])) : null;
				Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.valueOf(words[1]), item));
			}
		} else if (!words[0].isEmpty()) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.trim());
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				run(line);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}
}
