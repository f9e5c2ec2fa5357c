// Stand-in for a Magma server, written for this project: it loads the plug-ins in plugins/, takes console
// lines, fires joins and runs commands; no world, no network, no mods. Commands that no plug-in owns are
// printed as the mods would receive them; a command whose executor returns false gets its usage, /<command>.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.magmafoundation.magma.api.PlayerAPI;
import org.magmafoundation.magma.api.ServerAPI;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {

	private final String name;
	private final Map<JavaPlugin, String> enabled = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = System.out::println;

	/** Arguments: the server's name (default Magma), then the mods it runs as a comma list (default none). */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(args.length > 0 ? args[0] : "Magma", args.length > 1 ? args[1] : "");
		server.loadPlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			server.console(line.trim());
	}

	public StandInServer(String name, String mods) {
		this.name = name;
		ServerAPI.mods.addAll(list(mods));
		Bukkit.setServer(this);
	}

	/** Loads each plugins/*.jar by its plugin.yml and enables it. */
	@SuppressWarnings("unchecked")
	public void loadPlugins() throws Exception {
		File[] jars = new File("plugins").listFiles((folder, file) -> file.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			enabled.put(plugin, (String) description.get("name"));
			Object declared = description.get("commands");
			for (Object command : declared instanceof Map ? ((Map<Object, Object>) declared).keySet() : Collections.emptySet())
				commands.put(command.toString(), new PluginCommand(plugin));
			// An exception from onEnable stops the loading of every later jar, whereas Bukkit logs
			// it and goes on.
			plugin.onEnable();
		}
	}

	/** One console line: join, a player's /command, or a console command. */
	public void console(String line) throws Exception {
		String[] words = line.split("\\s+");
		if (words[0].equals("join") && words.length > 1) {
			Player player = new OnlinePlayer(words[1], list(words.length > 2 ? words[2] : ""));
			players.put(player.getName(), player);
			PlayerAPI.mods.put(player.getName(), list(words.length > 3 ? words[3] : ""));
			fire(new PlayerJoinEvent(player));
		} else if (words.length > 1 && words[1].startsWith("/") && players.containsKey(words[0]))
			dispatchCommand(players.get(words[0]), line.substring(line.indexOf('/') + 1));
		else if (!line.isEmpty())
			dispatchCommand(console, line);
	}

	private void fire(Object event) throws Exception {
		// Only public handler methods are found here; Bukkit also registers a listener's own
		// non-public @EventHandler methods.
		for (Map.Entry<Listener, JavaPlugin> listener : listeners.entrySet())
			for (Method method : listener.getKey().getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && enabled.containsKey(listener.getValue())
						&& method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener.getKey(), event);
	}

	private static Set<String> list(String commaList) {
		Set<String> items = new HashSet<>(Arrays.asList(commaList.split(",")));
		items.remove("");
		return items;
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split("\\s+");
		PluginCommand command = commands.get(words[0]);
		if (command == null || !enabled.containsKey(command.plugin) || command.getExecutor() == null) {
			System.out.println("[mods] " + commandLine);
			return false;
		}
		// Bukkit sends the usage text from plugin.yml with <command> replaced by the label; this
		// stub ignores that usage and always sends /label.
		if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage("/" + words[0]);
		return true;
	}

	@Override
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	@Override
	public void disablePlugin(JavaPlugin plugin) {
		// A plug-in that is not enabled still prints, with null as its name, whereas Bukkit skips
		// disabling a plug-in that is already disabled.
		System.out.println("[Server] Disabled " + enabled.remove(plugin));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	@Override
	public Player getPlayer(String name) {
		// Names match exactly and case-sensitively here; Bukkit's getPlayer also matches a
		// case-insensitive name prefix.
		return players.get(name);
	}

	@Override
	public CommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	private static class OnlinePlayer implements Player {

		private final String name;
		private final Set<String> permissions;

		OnlinePlayer(String name, Set<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}

		@Override
		public void sendMessage(String message) {
			System.out.println(name + ": " + message);
		}
	}
}
