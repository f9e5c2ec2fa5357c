// Stand-in for the Bukkit API, written for this project.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/** A command that plugin.yml gives to a plug-in; its executor runs it. */
public class PluginCommand extends Command {

	public final JavaPlugin plugin;
	private CommandExecutor executor;

	public PluginCommand(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
