/*
 * Starts the server with a ready config.yml that sets the prefix, permission prefix, ranks and
 * rank message but no other messages, and checks that the plug-in reads this file without
 * rewriting it.
 */
package net.rentatix.ftbranksync;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** An existing config.yml with another prefix, permission prefix and rank list, and no rank message. */
class EditedConfigTest extends ServerRun {

	static final String CONFIG_YML = "ftbsync:\n  prefix: '&1Edited&r '\n  permissionPrefix: perm\n  sendRankMessage: false\n"
			+ "  ranks:\n  - low\n  - high\n  messages:\n    rank: 'Rank: %rank%'\n";

	@BeforeAll
	static void startServer() throws Exception {
		start("Magma", "ftbutilities", null, CONFIG_YML);
	}

	@Test
	void existingConfigIsReadAndKept() throws Exception {
		assertEquals(CONFIG_YML, new String(Files.readAllBytes(CONFIG), "UTF-8"));
		run("join Sam");
		assertEquals("Sam: §1Edited§r  low\nSam: §1Edited§r  high\n", run("Sam /ftbsync ranks"));
	}

	@Test
	void noRankMessageWhenSendRankMessageIsFalse() throws Exception {
		// Tom holds perm.low and ftbsync.high; only perm matches the configured permission prefix,
		// so low is added, and sendRankMessage false means no message follows.
		assertEquals("[mods] ranks remove Tom low\n[mods] ranks remove Tom high\n[mods] ranks add Tom low\n", run("join Tom perm.low,ftbsync.high"));
	}
}
