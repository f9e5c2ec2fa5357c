// Stand-in for the Magma API, written for this project.
package org.magmafoundation.magma.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public class PlayerAPI {

	/** The ids of each online player's client mods, by player name; the stand-in server fills it on join. */
	public static final Map<String, Set<String>> mods = new HashMap<>();

	public static boolean hasMod(Player player, String modid) {
		return mods.getOrDefault(player.getName(), Collections.emptySet()).contains(modid);
	}
}
