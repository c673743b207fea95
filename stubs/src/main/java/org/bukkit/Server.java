/*
 * Stand-in for a Bukkit server and its Server API. It loads each plug-in jar it is given, hands it
 * its data folder plugins/<name>/, enables it and prints each recipe added; then it reads standard
 * input as one player's chat and routes each /command to the plug-in whose plugin.yml declares it.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File pluginsFolder;
	private final List<ShapelessRecipe> recipes = new ArrayList<ShapelessRecipe>();
	private final Map<String, Command> commands = new HashMap<String, Command>();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (String jar : args) {
			server.enable(new File(jar));
		}
		Player player = System.out::println;
		BufferedReader chat = new BufferedReader(new InputStreamReader(System.in));
		for (String line = chat.readLine(); line != null; line = chat.readLine()) {
			server.chat(player, line);
		}
	}

	public void enable(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, file, new File(pluginsFolder, description.getName()));
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			commands.put(command.getKey().toLowerCase(), new Command(command.getKey(), String.valueOf(command.getValue().get("usage")), plugin));
		}
		plugin.onEnable();
	}

	public void chat(CommandSender sender, String line) {
		if (!line.startsWith("/")) {
			return;
		}
		String[] words = line.substring(1).split(" ");
		// Only each command's own name is registered, lowercased; Bukkit also maps the aliases a
		// plugin.yml lists, which are ignored here.
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else if (!command.getPlugin().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}

	public void addRecipe(ShapelessRecipe recipe) {
		recipes.add(recipe);
		System.out.println("Recipe added: " + recipe);
	}

	public List<ShapelessRecipe> getRecipes() {
		return recipes;
	}

	/**
	 * This is always plugins/update here; Bukkit takes the folder's name from its bukkit.yml
	 * setting.
	 */
	public File getUpdateFolderFile() {
		return new File(pluginsFolder, "update");
	}
}
