/*
 * A server named Spigot, even with ftbutilities, makes the plug-in print the Magma message and get
 * disabled.
 */
package net.rentatix.ftbranksync;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NotMagmaTest extends ServerRun {

	@Test
	void enableRefused() throws Exception {
		assertEquals("[FTBSync] It seems like you are not using Magma, please download it from https://magmafoundation.org!\n"
				+ "[Server] Disabled FTB-RankSync\n", start("Spigot", "ftbutilities", null, null));
	}
}
