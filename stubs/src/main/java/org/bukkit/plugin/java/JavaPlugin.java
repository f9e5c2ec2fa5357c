// Stand-in for the Bukkit API, written for this project.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

/** A plug-in's main class; the server makes one from plugin.yml's main and calls onEnable. */
public abstract class JavaPlugin {

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name) {
		return getServer().getPluginCommand(name);
	}

	public void onEnable() {
	}
}
