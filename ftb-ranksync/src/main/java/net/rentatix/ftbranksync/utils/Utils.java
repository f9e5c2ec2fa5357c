/*
 * Syncs a player's FTB rank by running console "ranks" commands built from the configured rank
 * list and permission prefix, and also offers a helper that translates '&' colour codes.
 */
package net.rentatix.ftbranksync.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utils {
	
	public static final String CONSOLEPREFIX = "[FTBSync] ";
	
	public static void setRank(Player p) {
		String playerName = p.getName();
		String playerRank = null;
		// Removes every configured rank; the last one the player has permission for is re-added afterwards
		for(String rank : ConfigUtils.getRanks()) {
			Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "ranks remove "+playerName+" "+rank);
			if(p.hasPermission(ConfigUtils.getPermissionPrefix()+"."+rank))
				playerRank = rank;
		}
		
		// With no matching permission the player is left with none of the configured ranks,
		// because all of them were removed above. For example, with ranks [vip, mod] and only the
		// prefix.vip permission, vip is added back.
		if(playerRank == null)
			return;
		
		Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "ranks add "+playerName+" "+playerRank);
		if(ConfigUtils.sendRankMessage())
			p.sendMessage(ConfigUtils.getPrefix()+ConfigUtils.getRankMessage().replaceAll("%rank%", playerRank));
	}
	
	public static String translateAlternateColorCodes(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
	
}
