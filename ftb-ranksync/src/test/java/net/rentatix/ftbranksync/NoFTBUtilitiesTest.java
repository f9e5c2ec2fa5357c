/*
 * A Magma server running ftblib but not ftbutilities makes the plug-in print the FTBUtilities
 * message, and the server then disables it.
 */
package net.rentatix.ftbranksync;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NoFTBUtilitiesTest extends ServerRun {

	@Test
	void enableRefused() throws Exception {
		assertEquals("[FTBSync] It seems like you are not using FTBUtilities, please download it from https://www.curseforge.com/minecraft/mc-mods/ftb-utilities!\n"
				+ "[Server] Disabled FTB-RankSync\n", start("Magma", "ftblib", null, null));
	}
}
