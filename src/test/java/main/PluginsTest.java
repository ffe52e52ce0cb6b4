/*
 * Runs the plugins end to end by feeding lines to the stub server's main through System.in and
 * comparing all it prints to System.out. A line reads "name /cmd" for a player, "op name /cmd" for
 * an operator, or a bare "/cmd" for the console. Config files are deleted before every test, so
 * each test starts from the bundled defaults.
 */
package main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class PluginsTest {
	/**
	 * The denial line the tests expect, ending in the newline that println adds.
	 */
	static final String NO = "\u00a7cNo permission!\n";
	/**
	 * Each data folder sits beside its loaded path and takes the plugin.yml name, so
	 * target/classes gives target/BlueEssentials.
	 */
	static final Path CONFIG = Paths.get("target/BlueEssentials/config.yml"), MOTD = Paths.get("target/BEssMOTD/config.yml");
	static final Logger LOG = Logger.getLogger("BEssMOTD");

	static String run(String input) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server.main(new String[] {"target/classes", "target/BEssMOTD.jar"});
		} finally {
			// Restored in finally, so a failing run does not leave later tests printing into this
			// buffer.
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}

	@Before
	public void defaults() throws Exception {
		Files.deleteIfExists(CONFIG);
		Files.deleteIfExists(MOTD);
	}

	@Test
	public void configIsWrittenOnceAndKept() throws Exception {
		run("");
		assertEquals(Files.readString(Paths.get("src/main/resources/config.yml")), Files.readString(CONFIG));
		Files.writeString(CONFIG, "No-Permissions: '&4Nope'");
		// The edited file survives a second run, which shows that saveDefaultConfig did not
		// overwrite it.
		assertEquals("[Alex] \u00a74Nope\n", run("Alex /heal"));
	}

	@Test
	public void heal() throws Exception {
		// Steve is an op, so he passes. Alex is denied, yet heal returns true, so no usage line
		// follows.
		assertEquals("Steve: health 20.0\nSteve: food level 20\n[Steve] \u00a7aHealed player!\n[Alex] " + NO, run("op Steve /heal\nAlex /heal"));
	}

	@Test
	public void gameModes() throws Exception {
		assertEquals("Steve: game mode CREATIVE\n[Steve] \u00a7aCreative mode!\nSteve: game mode SURVIVAL\n[Steve] \u00a7aSurvival mode!\n"
				+ "Steve: game mode ADVENTURE\n[Steve] \u00a7aAdventure mode!\n"
				+ "Steve: game mode SPECTATOR\n[Steve] \u00a7aSpectator mode!\n[Alex] " + NO + "[Alex] /gmc\n", run("op Steve /gmc\nop Steve /GMS\nop Steve /gma\nop Steve /gmsp\nAlex /gmc"));
	}

	@Test
	public void reportbug() throws Exception {
		assertEquals("[Steve] \u00a7aReport bugs to the staff.\n", run("op Steve /reportbug"));
	}

	@Test
	public void consoleGetsUsage() throws Exception {
		// The console is not a Player, so onCommand returns false and the server prints each
		// usage.
		assertEquals("/heal\n/gmc\n/motd\nUnknown command: foo\n", run("/heal\n/gmc\n/motd\n/foo"));
	}

	@Test
	public void motd() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		Handler handler = new StreamHandler(log, new SimpleFormatter());
		LOG.addHandler(handler);
		assertEquals("[Alex] Welcome, \u00a7aAlex!\n", run("Alex /motd"));
		handler.flush();
		assertTrue(log.toString().matches("(?s).*INFO: \\[BEss\\] Enabled MOTD!.*INFO: Don't forget to change the motd in the config!.*"));
		assertTrue(Files.exists(MOTD));
	}
}
