/*
 * With magma.yml enabling forge.bukkitPermissionHandler, a joining player who holds a rank
 * permission gets only the warning message, and no ranks remove or add command runs.
 */
package net.rentatix.ftbranksync;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** magma.yml enables the bukkitPermissionHandler. */
class PermissionHandlerTest extends ServerRun {

	@Test
	void joinWarnsAndSendsNoRankCommand() throws Exception {
		start("Magma", "ftbutilities", "forge:\n  bukkitPermissionHandler:\n    enable: true\n", null);
		assertEquals("Uma: §8[§9F§2T§cB§7Sync§8] §7§7It seems like the §ebukkitPermissionHandler §7is enabled in the §emagma.yml§7. "
				+ "Please set it to '§efalse§7' in order to make the plugin work correctly.\n", run("join Uma ftbsync.vip"));
	}
}
