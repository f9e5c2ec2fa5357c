/*
 * Wraps Magma's server and player APIs to check the server's name and whether the ftbutilities or
 * ftblib mods are present on the server or on a player's client.
 */
package net.rentatix.ftbranksync.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.magmafoundation.magma.api.PlayerAPI;
import org.magmafoundation.magma.api.ServerAPI;

public class MagmaUtils {
	
	public static boolean isMagma() {
		return Bukkit.getName().equalsIgnoreCase("Magma");
	}
	
	public static boolean serverHasFTBInstalled() {
		return ServerAPI.hasMod("ftbutilities");
	}
	
	public static boolean playerHasFTBUInstalled(Player p) {
		return PlayerAPI.hasMod(p, "ftbutilities");
	}
	
	public static boolean playerHasFTBLInstalled(Player p) {
		return PlayerAPI.hasMod(p, "ftblib");
	}
	
}
