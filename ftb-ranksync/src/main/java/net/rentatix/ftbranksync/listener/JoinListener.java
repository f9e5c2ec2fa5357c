/*
 * On each join, assigns the player's rank through Utils.setRank, or, when the config hands ranks
 * to Bukkit permission handling, only sends the player a message saying so.
 */
package net.rentatix.ftbranksync.listener;

import net.rentatix.ftbranksync.utils.ConfigUtils;
import net.rentatix.ftbranksync.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(!ConfigUtils.useBukkitPermissionHandler())
			Utils.setRank(p);
		else p.sendMessage(ConfigUtils.getPrefix()+ConfigUtils.getBukkitPermissionHandlerEnabledMessage());
	}
	
}
