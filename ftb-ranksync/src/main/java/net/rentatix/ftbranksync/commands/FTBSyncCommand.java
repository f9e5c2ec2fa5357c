/*
 * Handles /ftbsync for players only. The sync argument reapplies ranks to everyone online, ranks
 * lists the configured ranks, and check reports whether a named online player's client has the
 * ftbutilities and ftblib mods. Every wrong or missing argument sends the player a usage hint and
 * returns false.
 */
package net.rentatix.ftbranksync.commands;

import net.rentatix.ftbranksync.utils.ConfigUtils;
import net.rentatix.ftbranksync.utils.MagmaUtils;
import net.rentatix.ftbranksync.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FTBSyncCommand implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(args.length >= 1) {
				if(args[0].equalsIgnoreCase("sync")) {
					for(Player player : Bukkit.getOnlinePlayers())
						Utils.setRank(player);
					p.sendMessage(ConfigUtils.getPrefix()+ConfigUtils.getSyncedMessage());
					return true;
				}else if(args[0].equalsIgnoreCase("ranks")) {
					for(String rank : ConfigUtils.getRanks())
						p.sendMessage(ConfigUtils.getPrefix()+" "+rank);
					return true;
				}else if(args[0].equalsIgnoreCase("check")) {
					// Exactly two arguments are needed. For example, "check Steve" looks up that
					// name, and an offline or unknown name also falls back to the usage hint.
					if(args.length == 2) {
						Player arg = Bukkit.getPlayer(args[1]);
						if(arg != null) {
							p.sendMessage(ConfigUtils.getPrefix()+"FTB Utilities: "+(MagmaUtils.playerHasFTBUInstalled(arg) ? "§a✔" : "§c✘"));
							p.sendMessage(ConfigUtils.getPrefix()+"FTB Library: "+(MagmaUtils.playerHasFTBLInstalled(arg) ? "§a✔" : "§c✘"));
							return true;
						}else p.sendMessage(ConfigUtils.getPrefix()+"/ftbsync check <player>");
					}else p.sendMessage(ConfigUtils.getPrefix()+"/ftbsync check <player>");
				}else p.sendMessage(ConfigUtils.getPrefix()+"/ftbsync <sync/ranks/check>");
			}else p.sendMessage(ConfigUtils.getPrefix()+"/ftbsync <sync/ranks/check>");
		}
		// The console and every invalid input reach this line, so Bukkit may also show the
		// command's registered usage text.
		return false;
	}
	
}
