/*
 * Drives the ToggleItem plug-in end to end through the stub server. Each test writes or deletes
 * plugins/ToggleItem/config.yml, starts the server, then types console lines such as joins, op and
 * pex commands, player commands and clicks. It then checks the printed text and the saved config.
 * Player messages, kicks and console replies all go to System.out, which the test captures in one
 * buffer. Server.start clears ops, groups, commands and listeners and enables the plug-in afresh,
 * so a test may start it more than once.
 */
package de.velvetec.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ToggleItemTest {
	/**
	 * Chat prefix that the assertions below expect before player messages and kick texts when the
	 * config keeps its default prefix.
	 */
	private static final String P = "§8[§cToggleItem§8] ";
	private final File config = new File("plugins/ToggleItem/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void clear() throws Exception {
		// Deleting the file makes a test that calls Server.start directly run on the plug-in's
		// defaults; start(yaml) writes a file first.
		config.delete();
		// Every stub prints to System.out, so this buffer collects everything the server and
		// players would see.
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	private String start(String yaml) throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), yaml.getBytes("UTF-8"));
		Server.start();
		// The buffer is not reset here, so the result holds all output since the last run call,
		// enable message included.
		return out.toString("UTF-8");
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) Server.run(line);
		return out.toString("UTF-8");
	}

	private String config() throws Exception {
		return new String(Files.readAllBytes(config.toPath()), "UTF-8");
	}

	@Test
	void enableWritesDefaultsAndKeepsValues() throws Exception {
		assertTrue(start("Prefix: '&aMine'\n").startsWith("§2Plugin wurde erfolgreich geladen!\n"));
		assertTrue(config().startsWith("# ### Konfigurationsdatei fuer das ToggleItem!\nPrefix: '&aMine'\n"));
		assertEquals(13, config().split("\n").length);
		// The configured '&aMine' comes back as '§aMine' plus a space ahead of the no-permission
		// text, so & codes become § codes.
		assertEquals("§aMine §cDu hast keine Rechte um dies zu tun!", main.NoPerm);
		// A YAML syntax error must not fail the start; the plug-in reports its config error
		// instead.
		assertTrue(start("Prefix: [\n").contains("Es gab einen Fehler in der Konfiguration!"));
	}

	private void swap(String first, String second) throws Exception {
		Server.start();
		run("join Alice", "op Alice", "pex user Alice group set VIP");
		assertTrue(run(first).contains("Group of Alice set to Toggle\nAlice was kicked: " + P + "§6Das Tool wurde aktiviert!"));
		// The group held before the swap is saved, nested one level deep, so the second action can
		// restore it.
		assertTrue(config().contains("  Rang: VIP"));
		assertTrue(run("join Alice", second).contains("Group of Alice set to VIP\nAlice was kicked: " + P + "§6Das Tool wurde §cdeaktiviert§6!"));
	}

	@Test
	void toggleSwapsGroupAndBack() throws Exception {
		swap("Alice: /toggle", "Alice: /toggle");
	}

	@Test
	void rightClickWithItemSwapsGroupAndBack() throws Exception {
		swap("Alice: RIGHT_CLICK_AIR 421", "Alice: RIGHT_CLICK_BLOCK 421");
	}

	@Test
	void toggleWithoutBungeeModeSendsMessages() throws Exception {
		start("BungeeMode: false\n");
		assertTrue(run("op Alice", "Alice: /toggle").contains("[Alice] " + P + "§6Du hast das ToggleItem aktiviert!"));
		assertTrue(run("Alice: /toggle").contains("[Alice] " + P + "§6Du hast das ToggleItem §cdeaktiviert§6!"));
	}

	@Test
	void toggleRefusesConsoleAndPlayersWithoutPermission() throws Exception {
		Server.start();
		// The console gets no result from the command, so Command.execute prints only the usage
		// line taken from plugin.yml.
		assertEquals("/toggle\n", run("toggle"));
		// Bob is not op, and the stub's hasPermission grants only ops, so no group is set and
		// nothing is saved.
		assertTrue(!run("Bob: /toggle").contains("Group of"));
		assertTrue(!config().contains("  Rang"));
	}

	@Test
	void rightClickWithoutPermissionSendsNoRightsMessage() throws Exception {
		Server.start();
		assertEquals("[Bob] " + P + "§cDu hast keine Rechte um dies zu tun!\n", run("Bob: RIGHT_CLICK_AIR 421"));
	}

	@Test
	void otherClicksDoNothing() throws Exception {
		Server.start();
		run("op Alice");
		// Only a right click holding item id 421 acts; left clicks, another item and an empty hand
		// (null item) print nothing.
		assertEquals("", run("Alice: LEFT_CLICK_AIR 421", "Alice: LEFT_CLICK_BLOCK 421", "Alice: RIGHT_CLICK_BLOCK 1", "Alice: RIGHT_CLICK_AIR"));
	}

	@Test
	void joinNoticeTellsState() throws Exception {
		Server.start();
		run("op Alice");
		assertEquals("Alice joined the game\n[Alice] " + P + "§6Du bist nicht getogglet!\n", run("join Alice"));
		run("pex user Alice group set Toggle");
		assertEquals("Alice joined the game\n[Alice] " + P + "§2Du bist getogglet!\n", run("join Alice"));
		// Bob is not op, so no state notice follows his join.
		assertEquals("Bob joined the game\n", run("join Bob"));
		// Restarting with join notices off also clears the op list, hence op Alice again before
		// the join.
		start("NachrichtBeimJoinen: false\n");
		assertEquals("Alice joined the game\n", run("op Alice", "join Alice"));
	}
}
