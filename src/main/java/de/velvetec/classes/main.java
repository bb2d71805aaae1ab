/*
 * Plugin entry point that loads settings into static fields read by the command executor and the
 * item listener. onEnable registers the listener first, then calls createConfig before register,
 * because register reads keys that createConfig fills with defaults and saves. An exception in
 * either step is only reported on the console. Fields not yet read then stay null, zero or false,
 * and the toggle executor is never attached, because that is the last step of register. The
 * listener stays active either way.
 */
package de.velvetec.classes;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	public static String Prefix;
	public static String BungeeKick1;
	public static String BungeeKick2;
	public static String NonBungeeKick1;
	public static String NonBungeeKick2;
	public static String PexRang;
	public static String NoPerm;
	public static int ToggleItemID;
	public static boolean BungeeMode;
	public static boolean SendMessageOnJoin;
	public static String JoinMessage;
	public static String JoinMessageType2;

	public void onEnable() {

		Bukkit.getConsoleSender().sendMessage("§2Plugin wurde erfolgreich geladen!");
		Bukkit.getConsoleSender().sendMessage("§cEntwickler auf §5YouTube: §bhttp://youtube.com/ExampleDeveloper");
		Bukkit.getPluginManager().registerEvents(new item(), this);
		try {
			createConfig();
			register();
		} catch (Exception e1) {
			Bukkit.getConsoleSender().sendMessage("§cEs gab einen Fehler in der Konfiguration! Bitte lösche die config.yml!");
		}		
	}
	
	public void register() { //Config wird im Bukkit Plugin ONENABLE geladen
		
		//Nachfolgende der Wert PexRang ist der Rang aus den Gruppen in der Pex Config!
		//Nachfolgende der Wert BungeeModeKick sind die Nachricht, die gesendet wird. Falls der BungeeMode aktiviert ist.
		//NonBungeeModusMessage ist die Nachricht die gesendet wird, wenn der BungeeMode deaktiviert ist.
		
		Prefix = getConfig().getString("Prefix").replace("&", "§");
		BungeeMode = getConfig().getBoolean("BungeeMode");
		// The Bungee kick texts only get colour codes and no %Prefix% substitution, so their
		// defaults spell the prefix out.
		BungeeKick1 = getConfig().getString("BungeeModeKickMessage").replace("&", "§");
		BungeeKick2 = getConfig().getString("BungeeModeKickMessageType2").replace("&", "§");
		// Prefix is read first, so %Prefix% here becomes already-coloured text: "%Prefix% &6Du..."
		// turns into the §-coded prefix followed by "§6Du...".
		NonBungeeKick1 = getConfig().getString("NonBungeeModusMessage").replace("&", "§").replace("%Prefix%", Prefix);
		NonBungeeKick2 = getConfig().getString("NonBungeeModusMessageType2").replace("&", "§").replace("%Prefix%", Prefix);
		// PexRang is kept raw because it is compared with group names and passed to the pex
		// command.
		PexRang = getConfig().getString("PermissionsEXToggleRang");			
		NoPerm = getConfig().getString("KeineRechte").replace("&", "§").replace("%Prefix%", Prefix);
		ToggleItemID = getConfig().getInt("ToggleItemID");
		JoinMessage = getConfig().getString("JoinNachricht").replace("&", "§").replace("%Prefix%", Prefix);
		JoinMessageType2 = getConfig().getString("JoinNachrichtType2").replace("&", "§").replace("%Prefix%", Prefix);
		SendMessageOnJoin = getConfig().getBoolean("NachrichtBeimJoinen");
			
		//Die Klassen werden nachfolgend geregistriert.

		getCommand("toggle").setExecutor(new command());

	}
	
	public void createConfig() {
		
		//Eine Config wird nachfolgend erstellt
		
		reloadConfig();
		getConfig().options().header("### Konfigurationsdatei fuer das ToggleItem!");
		getConfig().addDefault("Prefix", "&8[&cToggleItem&8]");
		getConfig().addDefault("KeineRechte", "%Prefix% &cDu hast keine Rechte um dies zu tun!");
		getConfig().addDefault("ToggleItemID", 421);
		getConfig().addDefault("BungeeMode", true);
		getConfig().addDefault("BungeeModeKickMessage", "&8[&cToggleItem&8] &6Das Tool wurde aktiviert!");
		getConfig().addDefault("BungeeModeKickMessageType2", "&8[&cToggleItem&8] &6Das Tool wurde &cdeaktiviert&6!");
		getConfig().addDefault("NonBungeeModusMessage", "%Prefix% &6Du hast das ToggleItem aktiviert!");
		getConfig().addDefault("NonBungeeModusMessageType2", "%Prefix% &6Du hast das ToggleItem &cdeaktiviert&6!");
		getConfig().addDefault("PermissionsEXToggleRang", "Toggle");
		getConfig().addDefault("NachrichtBeimJoinen", true);
		getConfig().addDefault("JoinNachricht", "%Prefix% &2Du bist getogglet!");
		getConfig().addDefault("JoinNachrichtType2", "%Prefix% &6Du bist nicht getogglet!");
		// copyDefaults(true) copies any missing keys with their defaults into the config, and
		// saveConfig writes them out, so a fresh install gets a complete file.
		getConfig().options().copyDefaults(true);
		saveConfig();		  
		
	}
}
