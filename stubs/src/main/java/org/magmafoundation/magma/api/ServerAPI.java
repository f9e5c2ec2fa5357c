// Stand-in for the Magma API, written for this project.
package org.magmafoundation.magma.api;

import java.util.HashSet;
import java.util.Set;

public class ServerAPI {

	/** The ids of the mods that the server runs; the stand-in server fills it at start. */
	public static final Set<String> mods = new HashSet<>();

	public static boolean hasMod(String modid) {
		return mods.contains(modid);
	}
}
