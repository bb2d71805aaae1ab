/*
 * Listens for right-clicks with the item whose type ID equals ToggleItemID and performs the same
 * group swap as the toggle command. If the player is not in PexRang, their current first group is
 * saved per UUID and they are switched to PexRang. If they are already in PexRang, the saved group
 * is restored. Players without toggleitem.use get NoPerm. On join, players with that permission
 * are told their current state when SendMessageOnJoin is set.
 */
package de.velvetec.classes;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class item implements Listener{

	@EventHandler
	public void on(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Right-clicks on air and on a block both count, so the item works whether or not the
		// player aims at a block.
		if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			// The null check covers an empty hand, where getItem returns nothing.
			if (e.getItem() != null && e.getItem().getTypeId() == main.ToggleItemID) {
				if (p.hasPermission("toggleitem.use")) {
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
						// "default" is used when this UUID was never saved by the branch above.
						String Rang = cfg.getString(p.getUniqueId() + ".Rang", "default");
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + p.getName() + " group set " + Rang);
						if(main.BungeeMode) {
							p.kickPlayer(main.BungeeKick2);
						} else p.sendMessage(main.NonBungeeKick2);
					}
				} else p.sendMessage(main.NoPerm);
			}
		} 
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("toggleitem.use")) {
			if(main.SendMessageOnJoin == true) {
				// JoinMessage goes to players whose first group is PexRang, and JoinMessageType2
				// goes to everyone else.
				if (PermissionsEx.getUser(p).getGroups()[0].getName().equals(main.PexRang)) {
					p.sendMessage(main.JoinMessage);
				} else p.sendMessage(main.JoinMessageType2);
			}
		}
	}
}
