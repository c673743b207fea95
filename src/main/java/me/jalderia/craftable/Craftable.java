/*
 * Adds shapeless crafting recipes to the server when the plugin starts, mostly turning eight of a
 * mob-related item plus one egg into that mob's spawn egg, and also making chainmail armor from
 * cobblestone, ice from water buckets and a saddle from leather and iron. Each recipe has its own
 * boolean flag in config.yml, and onEnable loads that file before reading any flag. A separate
 * recipe command replies with a fixed text hint for a named mob or armor piece. The command reads
 * nothing from the config or the registered recipes, so changing a recipe's ingredients means
 * editing both methods by hand.
 */
package me.jalderia.craftable;

import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Extends JavaPlugin so Bukkit creates the instance, calls onEnable at startup and routes this
 * plugin's commands to onCommand.
 */
public class Craftable extends JavaPlugin {
	Logger log;

	/**
	 * Bukkit calls this for every command registered to this plugin. Each branch also checks that
	 * the command is recipe, so any other command with at least one argument returns true without
	 * a reply. Only args[0] is compared, case-insensitively, and extra arguments are ignored:
	 * /recipe Cow egg still prints the leather hint.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		// Returning false here, when no mob name was given, makes Bukkit show the command's usage
		// text instead of a hint.
		if (args.length == 0) {
			return false;
		}

		// The branches are tested in order and the first match returns, so each name must be
		// unique. Adding a mob means a new branch here and, separately, a recipe block and config
		// flag in onEnable.
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("ghast")) {
			sender.sendMessage("8 ghast tears around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("cow")) {
			sender.sendMessage("8 leather around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("creeper")) {
			sender.sendMessage("8 gunpowder around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("spider")) {
			sender.sendMessage("8 string around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("wolf")) {
			sender.sendMessage("8 bones around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("pig")) {
			sender.sendMessage("8 prokchops around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("sheep")) {
			sender.sendMessage("8 wool around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("skeleton")) {
			sender.sendMessage("8 arrows around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("enderman")) {
			sender.sendMessage("8 enderpearls around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("cavespider")) {
			sender.sendMessage("8 fermentedspidereye around an egg");
			return true;

		}
		// The name is matched as spelled here, zombiepigment. The gold nugget hint corresponds to
		// the PIG_ZOMBIE recipe gated by zombiepig-Recipe in onEnable.
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("zombiepigment")) {
			sender.sendMessage("8 goldnuggets around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("slime")) {
			sender.sendMessage("8 slimeballs around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("blaze")) {
			sender.sendMessage("8 blazepowder around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("magmacube")) {
			sender.sendMessage("8 magmacream around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("witch")) {
			sender.sendMessage("8 glassbottles around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("chicken")) {
			sender.sendMessage("8 feathers around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("squid")) {
			sender.sendMessage("8 inksacks around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("mooshroom")) {
			sender.sendMessage("8 mushroomsoup around an egg");
			return true;

		}
		// Because equalsIgnoreCase is used, oceolot and OCEOLOT also reach this branch, but the
		// letters themselves must match this spelling.
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("Oceolot")) {
			sender.sendMessage("8 rawfish around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("horse")) {
			sender.sendMessage("8 hayblock around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("villager")) {
			sender.sendMessage("8 wheat around an egg");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("bat")) {
			sender.sendMessage("8 coal around an egg");
			return true;

		}
		// Every chainmail hint prints the same text. The actual cobblestone counts differ per
		// piece (5, 8, 7 and 4) and are set in onEnable.
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("chainmail")) {
			sender.sendMessage("normal armor with cobble");
			return true;

		}

		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("chainmail helmet")) {
			sender.sendMessage("normal armor with cobble");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("chainmail chestplate")) {
			sender.sendMessage("normal armor with cobble");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("chainmail leggins")) {
			sender.sendMessage("normal armor with cobble");
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("recipe") && args[0].equalsIgnoreCase("chainmail boots")) {
			sender.sendMessage("normal armor with cobble");
			return true;

		}

		// A name that matches no branch still returns true, so the sender gets neither a hint nor
		// the usage text.
		return true;
	}

	/**
	 * Runs once as the plugin starts. Each block builds one ShapelessRecipe and passes it to the
	 * server with addRecipe, after which it can be crafted. Because the recipes are shapeless,
	 * only the count of each ingredient matters, not where the items sit in the grid.
	 */
	public void onEnable() {

		// saveDefaultConfig writes the bundled config.yml only when no file exists yet, so edited
		// flags survive restarts. getConfig then falls back to the bundled default, and finally to
		// false, for any key missing from the file.
		saveDefaultConfig();
		final FileConfiguration config = getConfig();

		// The new Updater is not stored. The key is read exactly as auto-Upating, and config keys
		// are case-sensitive, so an entry under any other spelling leaves this false.
		if (config.getBoolean("auto-Upating") == true) {
			new Updater(this, "craftables", this.getFile(), Updater.UpdateType.DEFAULT, false);
		}

		if (config.getBoolean("cow-Recipe") == true) {
			// Spawn-egg results pass the entity's type id as the item's damage value, which
			// selects the mob the egg spawns. Eight leather plus one egg is 9 items and fills the
			// 3x3 crafting table grid, so these recipes cannot be made in the 2x2 inventory grid.
			ShapelessRecipe cow = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.COW.getTypeId()));
			cow.addIngredient(8, Material.LEATHER);
			cow.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(cow);

		}
		// The flag key is crepper-Recipe as written here, while the variable and the command hint
		// say creeper. config.yml must use this exact key for the recipe to load.
		if (config.getBoolean("crepper-Recipe") == true) {
			ShapelessRecipe creeper = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.CREEPER.getTypeId()));
			// SULPHUR is the legacy Material name for gunpowder, which is the item the creeper
			// hint names.
			creeper.addIngredient(8, Material.SULPHUR);
			creeper.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(creeper);

		}
		if (config.getBoolean("spider-Recipe") == true) {
			ShapelessRecipe spider = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.SPIDER.getTypeId()));
			spider.addIngredient(8, Material.STRING);
			spider.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(spider);

		}
		if (config.getBoolean("wolf-Recipe") == true) {
			ShapelessRecipe wolf = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.WOLF.getTypeId()));
			wolf.addIngredient(8, Material.BONE);
			wolf.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(wolf);

		}
		if (config.getBoolean("pig-Recipe") == true) {
			ShapelessRecipe pig = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.PIG.getTypeId()));
			pig.addIngredient(8, Material.PORK);
			pig.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(pig);

		}
		if (config.getBoolean("sheep-Recipe") == true) {
			ShapelessRecipe sheep = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.SHEEP.getTypeId()));
			sheep.addIngredient(8, Material.WOOL);
			sheep.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(sheep);

		}
		if (config.getBoolean("skeleton-Recipe") == true) {
			ShapelessRecipe skeleton = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.SKELETON.getTypeId()));
			skeleton.addIngredient(8, Material.ARROW);
			skeleton.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(skeleton);

		}
		if (config.getBoolean("enderman-Recipe") == true) {
			ShapelessRecipe enderman = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.ENDERMAN.getTypeId()));
			enderman.addIngredient(8, Material.ENDER_PEARL);
			enderman.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(enderman);

		}
		if (config.getBoolean("cavespider-Recipe") == true) {
			ShapelessRecipe cavespider = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.CAVE_SPIDER.getTypeId()));
			cavespider.addIngredient(8, Material.FERMENTED_SPIDER_EYE);
			cavespider.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(cavespider);

		}
		// PIG_ZOMBIE is the entity behind the zombiepigment command hint, so one recipe goes by
		// three different names across the config key, the command and the entity type.
		if (config.getBoolean("zombiepig-Recipe") == true) {
			ShapelessRecipe zombiepig = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.PIG_ZOMBIE.getTypeId()));
			zombiepig.addIngredient(8, Material.GOLD_NUGGET);
			zombiepig.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(zombiepig);

		}
		if (config.getBoolean("ghast-Recipe") == true) {
			ShapelessRecipe ghast = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.GHAST.getTypeId()));
			ghast.addIngredient(8, Material.GHAST_TEAR);
			ghast.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(ghast);

		}
		if (config.getBoolean("slime-Recipe") == true) {
			ShapelessRecipe slime = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.SLIME.getTypeId()));
			slime.addIngredient(8, Material.SLIME_BALL);
			slime.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(slime);

		}
		if (config.getBoolean("blaze-Recipe") == true) {
			ShapelessRecipe blaze = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.BLAZE.getTypeId()));
			blaze.addIngredient(8, Material.BLAZE_POWDER);
			blaze.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(blaze);

		}
		if (config.getBoolean("magmacube-Recipe") == true) {
			ShapelessRecipe magmacube = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.MAGMA_CUBE.getTypeId()));
			magmacube.addIngredient(8, Material.MAGMA_CREAM);
			magmacube.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(magmacube);

		}
		if (config.getBoolean("witch-Recipe") == true) {
			ShapelessRecipe witch = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.WITCH.getTypeId()));
			witch.addIngredient(8, Material.GLASS_BOTTLE);
			witch.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(witch);

		}
		if (config.getBoolean("chicken-Recipe") == true) {
			ShapelessRecipe chicken = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.CHICKEN.getTypeId()));
			chicken.addIngredient(8, Material.FEATHER);
			chicken.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(chicken);

		}
		if (config.getBoolean("squid-Recipe") == true) {
			ShapelessRecipe squid = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.SQUID.getTypeId()));
			squid.addIngredient(8, Material.INK_SACK);
			squid.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(squid);

		}
		if (config.getBoolean("mooshroom-Recipe") == true) {
			ShapelessRecipe mcow = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.MUSHROOM_COW.getTypeId()));
			mcow.addIngredient(8, Material.MUSHROOM_SOUP);
			mcow.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(mcow);

		}
		// The key is Oceolot-Recipe with a capital O, matching the command branch's spelling. The
		// entity used is OCELOT.
		if (config.getBoolean("Oceolot-Recipe") == true) {
			ShapelessRecipe cat = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.OCELOT.getTypeId()));
			cat.addIngredient(8, Material.RAW_FISH);
			cat.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(cat);

		}
		if (config.getBoolean("horse-Recipe") == true) {
			ShapelessRecipe horse = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.HORSE.getTypeId()));
			horse.addIngredient(8, Material.HAY_BLOCK);
			horse.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(horse);

		}
		if (config.getBoolean("villager-Recipe") == true) {
			ShapelessRecipe villager = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.VILLAGER.getTypeId()));
			villager.addIngredient(8, Material.WHEAT);
			villager.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(villager);

		}
		// The chainmail recipes use cobblestone alone, with counts that follow the iron armor
		// shapes: helmet 5, chestplate 8, leggings 7, boots 4. Since the recipes are shapeless,
		// any 5 cobblestone placed anywhere in the grid make a helmet. The four counts are all
		// different, so no two armor recipes compete for the same grid contents.
		if (config.getBoolean("chain-helmet") == true) {
			ShapelessRecipe chele = new ShapelessRecipe(new ItemStack(Material.CHAINMAIL_HELMET));
			chele.addIngredient(5, Material.COBBLESTONE);
			this.getServer().addRecipe(chele);

		}
		if (config.getBoolean("chain-chestplate") == true) {
			ShapelessRecipe cchest = new ShapelessRecipe(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
			cchest.addIngredient(8, Material.COBBLESTONE);
			this.getServer().addRecipe(cchest);

		}
		// Registration order has no effect on the result. This bat block sits among the armor
		// blocks but works like the other spawn-egg recipes, 8 coal plus 1 egg.
		if (config.getBoolean("bat-Recipe") == true) {
			ShapelessRecipe bat = new ShapelessRecipe(new ItemStack(Material.MONSTER_EGG, 1, EntityType.BAT.getTypeId()));
			bat.addIngredient(8, Material.COAL);
			bat.addIngredient(1, Material.EGG);
			this.getServer().addRecipe(bat);

		}
		// The key prefix here is chainmail-, while the helmet and chestplate flags above use
		// chain-. Each key must be written exactly as shown.
		if (config.getBoolean("chainmail-leggings") == true) {
			ShapelessRecipe cleg = new ShapelessRecipe(new ItemStack(Material.CHAINMAIL_LEGGINGS));
			cleg.addIngredient(7, Material.COBBLESTONE);
			this.getServer().addRecipe(cleg);

		}
		// At 4 items, this is the only recipe in this method small enough for the 2x2 inventory
		// grid. All the others need a crafting table.
		if (config.getBoolean("chainmail-boots") == true) {
			ShapelessRecipe cboot = new ShapelessRecipe(new ItemStack(Material.CHAINMAIL_BOOTS));
			cboot.addIngredient(4, Material.COBBLESTONE);
			this.getServer().addRecipe(cboot);

		}
		// This key uses an underscore, ice_Recipe, unlike the hyphenated keys. Nine water buckets
		// fill every slot of the 3x3 grid and make one ice block.
		if (config.getBoolean("ice_Recipe") == true) {
			ShapelessRecipe ice = new ShapelessRecipe(new ItemStack(Material.ICE));
			ice.addIngredient(9, Material.WATER_BUCKET);
			this.getServer().addRecipe(ice);

		}
		// Five leather plus four iron ingots is 9 items, so the full grid is needed. The key must
		// keep its capital S, Saddle-Recipe, because config lookups are case-sensitive.
		if (config.getBoolean("Saddle-Recipe") == true) {
			ShapelessRecipe saddel = new ShapelessRecipe(new ItemStack(Material.SADDLE));
			saddel.addIngredient(5, Material.LEATHER);
			saddel.addIngredient(4, Material.IRON_INGOT);
			this.getServer().addRecipe(saddel);

		}

	}

}
