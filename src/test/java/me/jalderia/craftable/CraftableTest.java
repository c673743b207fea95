/*
 * Loads target/classes into a fresh Server rooted at a temporary plugins folder and checks what
 * enabling leaves behind: the written config, the registered recipes, the replies to /recipe and
 * the update download. enable() can seed config.yml first, and JavaPlugin.saveDefaultConfig keeps
 * a file that already exists. The update tests serve a one-item feed from a local HTTP server and
 * point Updater at it with the updater.url property, which stopHttp clears after every test.
 */
package me.jalderia.craftable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/**
 * Enables the build output through the stand-in server, as a server loads the plugin's jar.
 */
public class CraftableTest {
	/**
	 * The download tests expect the update to be saved under this directory's name, classes.
	 */
	private static final File PLUGIN = new File("target/classes");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer http;

	@After
	public void stopHttp() {
		if (http != null) {
			http.stop(0);
		}
		System.clearProperty("updater.url");
	}

	/**
	 * Seeded text goes to plugins/Craftable, so plugin.yml's name must be Craftable for the
	 * plugin's data folder to find it; null leaves the folder absent, as on a first start.
	 */
	private Server enable(String config) throws Exception {
		File plugins = folder.newFolder("plugins");
		if (config != null) {
			new File(plugins, "Craftable").mkdirs();
			Files.writeString(new File(plugins, "Craftable/config.yml").toPath(), config);
		}
		Server server = new Server(plugins);
		server.enable(PLUGIN);
		return server;
	}

	/**
	 * Tests edit this text with replace, which changes nothing when the quoted key is absent, so
	 * the keys must match the bundled file exactly, including the spelling auto-Upating.
	 */
	private static String bundledConfig() throws Exception {
		return Files.readString(new File(PLUGIN, "config.yml").toPath());
	}

	/**
	 * Each string follows ShapelessRecipe.toString: "1 MONSTER_EGG:92 <- [8 LEATHER:0, 1 EGG:0]"
	 * is one egg with damage 92, the COW type id, made from 8 leather and one egg.
	 */
	private static List<String> recipes(Server server) {
		List<String> recipes = new ArrayList<String>();
		server.getRecipes().forEach(recipe -> recipes.add(recipe.toString()));
		return recipes;
	}

	@Test
	public void firstStartWritesConfigAndRegistersEveryRecipe() throws Exception {
		Server server = enable(null);
		assertEquals(bundledConfig(), Files.readString(new File(folder.getRoot(), "plugins/Craftable/config.yml").toPath()));
		assertEquals(28, server.getRecipes().size());
		assertTrue(recipes(server).contains("1 MONSTER_EGG:92 <- [8 LEATHER:0, 1 EGG:0]"));
		assertTrue(recipes(server).contains("1 CHAINMAIL_HELMET:0 <- [5 COBBLESTONE:0]"));
	}

	@Test
	public void ownersConfigIsKeptAndFalseKeyLeavesRecipeOff() throws Exception {
		Server server = enable(bundledConfig().replace("cow-Recipe: true", "cow-Recipe: false"));
		assertEquals(27, server.getRecipes().size());
		assertFalse(recipes(server).contains("1 MONSTER_EGG:92 <- [8 LEATHER:0, 1 EGG:0]"));
	}

	private static List<String> chat(Server server, String line) {
		List<String> messages = new ArrayList<String>();
		Player player = messages::add;
		server.chat(player, line);
		return messages;
	}

	@Test
	public void recipeCommandSendsHints() throws Exception {
		Server server = enable(null);
		assertEquals(List.of("8 leather around an egg"), chat(server, "/recipe cow"));
		assertEquals(List.of("8 gunpowder around an egg"), chat(server, "/RECIPE Creeper extra"));
		assertEquals(List.of("8 goldnuggets around an egg"), chat(server, "/recipe zombiepigment"));
		List<String> console = new ArrayList<String>();
		CommandSender consoleSender = console::add;
		server.chat(consoleSender, "/recipe ghast");
		assertEquals(List.of("8 ghast tears around an egg"), console);
	}

	@Test
	public void bareRecipeShowsUsageAndUnknownNameSendsNothing() throws Exception {
		Server server = enable(null);
		// Server.chat sends the usage only when onCommand returns false, and it replaces <command>
		// with the typed word, so an unknown name must return true to send nothing.
		assertEquals(List.of("/recipe <cow|creeper|ghast|...|chainmail>"), chat(server, "/recipe"));
		assertEquals(List.of(), chat(server, "/recipe dragon"));
	}

	private Server enableWithFeed(String title) throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		// Updater asks for base + slug + "/files.rss", so this path fits the slug craftables;
		// Updater takes the version after the title's last space and drops a leading v.
		serve("/craftables/files.rss", "<rss><channel><item><title>" + title + "</title><link>" + base + "Craftable.jar</link></item></channel></rss>");
		serve("/Craftable.jar", "new jar");
		http.start();
		System.setProperty("updater.url", base);
		return enable(bundledConfig().replace("auto-Upating: false", "auto-Upating: true"));
	}

	private void serve(String path, String body) {
		http.createContext(path, exchange -> {
			exchange.sendResponseHeaders(200, body.length());
			exchange.getResponseBody().write(body.getBytes());
			exchange.close();
		});
	}

	@Test
	public void newerVersionIsDownloadedIntoUpdateFolder() throws Exception {
		enableWithFeed("Craftable v1.1");
		assertEquals("new jar", Files.readString(new File(folder.getRoot(), "plugins/update/" + PLUGIN.getName()).toPath()));
	}

	@Test
	public void sameVersionDownloadsNothing() throws Exception {
		enableWithFeed("Craftable v1.0");
		assertFalse(new File(folder.getRoot(), "plugins/update/" + PLUGIN.getName()).exists());
	}

	@Test
	public void noAnswerLogsWarningAndRecipesStillRegister() throws Exception {
		List<LogRecord> records = new ArrayList<LogRecord>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				records.add(record);
			}

			public void flush() {
			}

			public void close() {
			}
		};
		Logger log = Logger.getLogger("Craftable");
		log.addHandler(handler);
		// Port 1 is expected to refuse the connection; Updater catches the failure and logs one
		// warning, and enabling must still register all 28 recipes.
		System.setProperty("updater.url", "http://127.0.0.1:1/");
		Server server = enable(bundledConfig().replace("auto-Upating: false", "auto-Upating: true"));
		log.removeHandler(handler);
		assertEquals(1, records.size());
		assertEquals(Level.WARNING, records.get(0).getLevel());
		assertEquals(28, server.getRecipes().size());
	}
}
