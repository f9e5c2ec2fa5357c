package net.rentatix.ftbranksync.utils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigUtils {
	
	/**
	 * Raw message strings from the config; the getters below pass them through
	 * Utils.translateAlternateColorCodes on each call.
	 */
	static String prefix, permissionPrefix, rankMessage, reloadedMessage, syncedMessage, bukkitPermissionHandlerEnabled;
	static boolean sendRankMessage, useBukkitPermissionHandler;
	/**
	 * Default ranks written on first run; rankList is a fixed-size view over this array until
	 * loadConfig replaces it.
	 */
	static String[] ranks = new String[] {"player", "vip", "admin"};
	static List<String> rankList = Arrays.asList(ranks);
	
	/**
	 * Both paths are relative to the server's working directory, so magma.yml is read from the
	 * server root.
	 */
	static File config = new File("plugins//FTB-RankSync//config.yml");
	static File magma = new File("magma.yml");
	/**
	 * Both files are parsed once, when the class initializes; loadConfig reads from these
	 * in-memory copies and does not parse the files again.
	 */
	static YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(config);
	static YamlConfiguration yamlConfigurationMagma = YamlConfiguration.loadConfiguration(magma);
	
	@SuppressWarnings("unchecked")
	public static void loadConfig() {
		// Defaults are written only when config.yml is absent; an existing file keeps its values,
		// and any missing key reads back as null or false.
		if(!config.exists()) {
			yamlConfiguration.set("ftbsync.prefix", "&8[&9F&2T&cB&7Sync&8] &7");
			yamlConfiguration.set("ftbsync.permissionPrefix" , "ftbsync");
			yamlConfiguration.set("ftbsync.sendRankMessage", true);
			yamlConfiguration.set("ftbsync.ranks" , rankList);
			yamlConfiguration.set("ftbsync.messages.reloaded", "&7The config has been reloaded!");
			yamlConfiguration.set("ftbsync.messages.synced", "&7All players got their rank!");
			yamlConfiguration.set("ftbsync.messages.rank", "&7Your rank: &e%rank%");
			yamlConfiguration.set("ftbsync.messages.bukkitPermHandler", "&7It seems like the &ebukkitPermissionHandler &7is enabled in the &emagma.yml&7. Please set it to '&efalse&7' in order to make the plugin work correctly.");
			try {
				yamlConfiguration.save(config);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		prefix = yamlConfiguration.getString("ftbsync.prefix");
		permissionPrefix = yamlConfiguration.getString("ftbsync.permissionPrefix");
		rankMessage = yamlConfiguration.getString("ftbsync.messages.rank");
		reloadedMessage = yamlConfiguration.getString("ftbsync.messages.reloaded");
		syncedMessage = yamlConfiguration.getString("ftbsync.messages.synced");
		bukkitPermissionHandlerEnabled = yamlConfiguration.getString("ftbsync.messages.bukkitPermHandler");
		sendRankMessage = yamlConfiguration.getBoolean("ftbsync.sendRankMessage");
		// The cast is unchecked, so elements are not verified to be strings; this replaces the
		// default list with the loaded one.
		rankList = (List<String>) yamlConfiguration.getList("ftbsync.ranks");
		
		// Read from magma.yml; false when the file or key is missing.
		useBukkitPermissionHandler = yamlConfigurationMagma.getBoolean("forge.bukkitPermissionHandler.enable");
	}
	
	public static String getPrefix() {
		return Utils.translateAlternateColorCodes(prefix);
	}
	
	public static String getPermissionPrefix() {
		return permissionPrefix;
	}
	
	public static String getRankMessage() {
		return Utils.translateAlternateColorCodes(rankMessage);
	}
	
	public static String getSyncedMessage() {
		return Utils.translateAlternateColorCodes(syncedMessage);
	}
	
	public static String getReloadedMessage() {
		return Utils.translateAlternateColorCodes(reloadedMessage);
	}
	
	public static String getBukkitPermissionHandlerEnabledMessage() {
		return Utils.translateAlternateColorCodes(bukkitPermissionHandlerEnabled);
	}
	
	/**
	 * Holds the value read by the last loadConfig call; false before the first call.
	 */
	public static boolean sendRankMessage() {
		return sendRankMessage;
	}
	
	public static boolean useBukkitPermissionHandler() {
		return useBukkitPermissionHandler;
	}
	
	/**
	 * Returns the stored list itself, so callers share it with this class.
	 */
	public static List<String> getRanks() {
		return rankList;
	}
	
}
