// Stand-in for the PermissionsEx plug-in: one group a player, "default" until the console's pex command sets it.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PermissionsEx implements CommandExecutor {
	public static final Map<String, String> groups = new HashMap<>();

	/**
	 * Each player has exactly one group here, "default" until the pex command sets another;
	 * PermissionsEx users may hold several.
	 */
	public static PermissionUser getUser(Player player) {
		return new PermissionUser(groups.getOrDefault(player.getName(), "default"));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!String.join(" ", args).matches("user \\S+ group set \\S+")) return false;
		groups.put(args[1], args[4]);
		sender.sendMessage("Group of " + args[1] + " set to " + args[4]);
		return true;
	}

	public static class PermissionUser {
		private final String group;

		PermissionUser(String group) {
			this.group = group;
		}

		public PermissionGroup[] getGroups() {
			return new PermissionGroup[] { new PermissionGroup(group) };
		}
	}

	public static class PermissionGroup {
		private final String name;

		PermissionGroup(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
