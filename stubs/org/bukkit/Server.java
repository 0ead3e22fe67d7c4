// Stand-in for the Bukkit server, and the program's start: loads the plug-in that plugin.yml names,
// enables it, hands it the console's spawns and commands as events, and disables it at the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Properties;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void enable() throws Exception {
		Properties yml = new Properties();
		// Reads plugin.yml as Java properties, not as YAML as Bukkit does, so only flat "key:
		// value" lines such as main come out as Bukkit would read them.
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.setServer(this);
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	public Entity spawn(String mob) throws ReflectiveOperationException {
		CreatureSpawnEvent event = new CreatureSpawnEvent(new Entity(), EntityType.valueOf(mob.toUpperCase()));
		pluginManager.callEvent(event);
		return event.getEntity();
	}

	public PlayerCommandPreprocessEvent command(String player, String message) throws ReflectiveOperationException {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(new Player(player), message);
		pluginManager.callEvent(event);
		return event;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			String[] parts = line.trim().split(" ", 2);
			if (parts.length < 2) {
				continue;
			}
			if (parts[0].equals("spawn")) {
				try {
					System.out.println(parts[1] + ": " + (server.spawn(parts[1]).isRemoved() ? "removed" : "stays"));
				} catch (IllegalArgumentException e) {
					System.out.println("unknown mob: " + parts[1]);
				}
			} else {
				System.out.println(line.trim() + ": " + (server.command(parts[0], parts[1]).isCancelled() ? "cancelled" : "goes through"));
			}
		}
		server.disable();
	}
}
