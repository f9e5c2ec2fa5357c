/*
 * Starts one server for the class with ftbutilities and no magma.yml or config.yml, so the plug-in
 * writes and then reads its default config. Each test compares the text that its console lines
 * print. Players stay online across tests, so each test joins its own player and none depends on
 * the order tests run in.
 */
package net.rentatix.ftbranksync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Magma with ftbutilities, no config.yml and no magma.yml. */
class DefaultConfigTest extends ServerRun {

	/**
	 * The default prefix from ConfigUtils with each & colour code turned into §.
	 */
	static final String PREFIX = "§8[§9F§2T§cB§7Sync§8] §7";
	static String started;

	@BeforeAll
	static void startServer() throws Exception {
		started = start("Magma", "ftbutilities", null, null);
	}

	@Test
	void enableLoadsAndWritesDefaultConfig() throws Exception {
		assertEquals("[FTBSync] Loading Plugin...\n[FTBSync] Loading Config...\n[FTBSync] Done!\n", started);
		String config = new String(Files.readAllBytes(CONFIG), "UTF-8");
		assertTrue(config.contains("permissionPrefix: ftbsync\n  sendRankMessage: true\n  ranks:\n  - player\n  - vip\n  - admin"), config);
	}

	@Test
	void joinAddsLastPermittedRankWithColouredMessage() throws Exception {
		// Every configured rank is removed first; of the granted ftbsync.player and ftbsync.admin,
		// admin is added because it comes later in the rank list.
		assertEquals("[mods] ranks remove Steve player\n[mods] ranks remove Steve vip\n[mods] ranks remove Steve admin\n"
				+ "[mods] ranks add Steve admin\nSteve: " + PREFIX + "§7Your rank: §eadmin\n", run("join Steve ftbsync.admin,ftbsync.player"));
	}

	@Test
	void joinWithoutPermissionOnlyRemoves() throws Exception {
		assertEquals("[mods] ranks remove Alex player\n[mods] ranks remove Alex vip\n[mods] ranks remove Alex admin\n", run("join Alex"));
	}

	@Test
	void syncRanksEveryOnlinePlayer() throws Exception {
		run("join Ann ftbsync.vip", "join Bob ftbsync.player");
		String output = run("Ann /ftbsync sync");
		// Only contains is checked, since the two players' commands need not come in a fixed
		// order.
		assertTrue(output.contains("[mods] ranks add Ann vip\n") && output.contains("[mods] ranks add Bob player\n"), output);
		assertTrue(output.endsWith("Ann: " + PREFIX + "§7All players got their rank!\n"), output);
	}

	@Test
	void ranksListsConfiguredRanks() throws Exception {
		run("join Cid");
		assertEquals("Cid: " + PREFIX + " player\nCid: " + PREFIX + " vip\nCid: " + PREFIX + " admin\n", run("Cid /ftbsync ranks"));
	}

	@Test
	void checkShowsClientMods() throws Exception {
		// The - fills the permission slot so that ftbutilities lands in the client mods slot.
		run("join Dan - ftbutilities");
		assertEquals("Dan: " + PREFIX + "FTB Utilities: §a✔\nDan: " + PREFIX + "FTB Library: §c✘\n", run("Dan /ftbsync check Dan"));
		String usage = "Dan: " + PREFIX + "/ftbsync check <player>\nDan: /ftbsync\n";
		// A missing player and an unknown one both get the plug-in's usage line and then the
		// server's /ftbsync.
		assertEquals(usage + usage, run("Dan /ftbsync check", "Dan /ftbsync check Nobody"));
	}

	@Test
	void usageForMissingOrUnknownArgument() throws Exception {
		run("join Eve");
		String usage = "Eve: " + PREFIX + "/ftbsync <sync/ranks/check>\nEve: /ftbsync\n";
		assertEquals(usage + usage, run("Eve /ftbsync", "Eve /ftbsync foo"));
	}

	@Test
	void consoleGetsOnlyTheServersUsage() throws Exception {
		assertEquals("/ftbsync\n/ftbsync\n", run("ftbsync sync", "ftbsync ranks"));
	}
}
