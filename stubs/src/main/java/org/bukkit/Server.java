// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	String getName();

	PluginManager getPluginManager();

	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(String name);

	CommandSender getConsoleSender();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	PluginCommand getPluginCommand(String name);
}
