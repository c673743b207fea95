// Stand-in for the Bukkit API: a recipe whose ingredients may lie anywhere in the crafting grid.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class ShapelessRecipe {
	private final ItemStack result;
	private final List<ItemStack> ingredients = new ArrayList<ItemStack>();

	public ShapelessRecipe(ItemStack result) {
		this.result = result;
	}

	public ShapelessRecipe addIngredient(int count, Material ingredient) {
		ingredients.add(new ItemStack(ingredient, count, (short) 0));
		return this;
	}

	public String toString() {
		return result + " <- " + ingredients;
	}
}
