/*
 * Handles the toggle command by swapping the player between their first PermissionsEx group and
 * the configured PexRang group. If the player is not yet in PexRang, their current group name is
 * stored under their UUID in plugins/ToggleItem/config.yml and the console moves them to PexRang.
 * Otherwise the stored group is read back and restored. The player is then kicked in BungeeMode or
 * sent a message otherwise.
 */
package de.velvetec.classes;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class command implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(cmd.getName().equalsIgnoreCase("toggle"))
		{
			if (!(sender instanceof Player)) {
				// Non-player senders get false, which makes Bukkit print the command's usage.
				return false;
			}
			Player p = (Player) sender;
			if(p.hasPermission("toggleitem.use")) {
				if (!(PermissionsEx.getUser(p).getGroups()[0].getName().equals(main.PexRang))) {
					File file = new File("plugins//ToggleItem//config.yml");
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					cfg.set(p.getUniqueId() + ".Rang", PermissionsEx.getUser(p).getGroups()[0].getName());
					try {
						cfg.save(file);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + p.getName() + " group set "
							+ main.PexRang);
					if (main.BungeeMode) {
						p.kickPlayer(main.BungeeKick1);
					} else p.sendMessage(main.NonBungeeKick1);
				} else {
					File file = new File("plugins//ToggleItem//config.yml");
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					// A UUID with no stored entry falls back to the group "default".
					String Rang = cfg.getString(p.getUniqueId() + ".Rang", "default");
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + p.getName() + " group set " + Rang);
					if(main.BungeeMode) {
						p.kickPlayer(main.BungeeKick2);
					} else p.sendMessage(main.NonBungeeKick2);
				}
			}
		}
		return true;
	}
}
