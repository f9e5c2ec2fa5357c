/*
 * Starts the plugin only on a Magma server that has the ftbutilities mod, and disables itself
 * otherwise. Once both checks pass, it registers the ftbsync command executor and the join
 * listener, then loads the configuration.
 */
package net.rentatix.ftbranksync;

import net.rentatix.ftbranksync.commands.FTBSyncCommand;
import net.rentatix.ftbranksync.listener.JoinListener;
import net.rentatix.ftbranksync.utils.ConfigUtils;
import net.rentatix.ftbranksync.utils.MagmaUtils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * This is resolved once, when the class loads, so the server's plugin manager must already
	 * exist by then.
	 */
	static PluginManager pm = Bukkit.getPluginManager();
	
    public void onEnable() {
    	if(!MagmaUtils.isMagma()) {
    		System.out.println("[FTBSync] It seems like you are not using Magma, please download it from https://magmafoundation.org!");
    		getServer().getPluginManager().disablePlugin(this);
    		// Disabling the plugin does not end this method, so the return keeps the later check
    		// and the registration from running.
    		return;
    	}
    	
    	if(!MagmaUtils.serverHasFTBInstalled()) {
    		System.out.println("[FTBSync] It seems like you are not using FTBUtilities, please download it from https://www.curseforge.com/minecraft/mc-mods/ftb-utilities!");
    		getServer().getPluginManager().disablePlugin(this);
    		return;
    	}
    	
    	System.out.println("[FTBSync] Loading Plugin...");
    	registerCommands();
    	registerListeners();
    	System.out.println("[FTBSync] Loading Config...");
    	ConfigUtils.loadConfig();
    	System.out.println("[FTBSync] Done!");
    }

	private void registerCommands() {
		this.getCommand("ftbsync").setExecutor(new FTBSyncCommand());
	}
	
	private void registerListeners() {
		pm.registerEvents(new JoinListener(), this);
	}
}
