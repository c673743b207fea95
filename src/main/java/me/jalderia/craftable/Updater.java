package me.jalderia.craftable;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.xml.parsers.DocumentBuilderFactory;

import org.bukkit.plugin.java.JavaPlugin;
import org.w3c.dom.Element;

/**
 * Reads the project's files feed on enable and, when its newest file has another version than
 * the plugin, downloads that file into the server's update folder, where the server takes it up at
 * its next start. The system property updater.url replaces the feed's base address.
 */
public class Updater {

	public enum UpdateType {
		DEFAULT
	}

	public Updater(JavaPlugin plugin, String slug, File file, UpdateType type, boolean announce) {
		try {
			String feed = System.getProperty("updater.url", "http://dev.bukkit.org/server-mods/") + slug + "/files.rss";
			Element item = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(feed).getElementsByTagName("item").item(0);
			if (item == null) {
				throw new IllegalStateException("no file in " + feed);
			}
			String title = item.getElementsByTagName("title").item(0).getTextContent().trim();
			String version = title.substring(title.lastIndexOf(' ') + 1).replaceFirst("^v", "");
			if (version.equals(plugin.getDescription().getVersion())) {
				plugin.getLogger().info("Up to date: version " + version);
				return;
			}
			String link = item.getElementsByTagName("link").item(0).getTextContent().trim();
			File folder = plugin.getServer().getUpdateFolderFile();
			folder.mkdirs();
			if (announce) {
				plugin.getLogger().info("Downloading version " + version + " from " + link);
			}
			try (InputStream in = new URL(link).openStream()) {
				Files.copy(in, new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			plugin.getLogger().info("Version " + version + " is downloaded and takes effect at the next start");
		} catch (Exception e) {
			plugin.getLogger().warning("Could not check for updates: " + e);
		}
	}
}
