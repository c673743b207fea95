// Stand-in for the Bukkit API: the mobs that the plug-in names, with the game's type ids.
package org.bukkit.entity;

public enum EntityType {
	CREEPER(50), SKELETON(51), SPIDER(52), SLIME(55), GHAST(56), PIG_ZOMBIE(57), ENDERMAN(58), CAVE_SPIDER(59),
	BLAZE(61), MAGMA_CUBE(62), BAT(65), WITCH(66), PIG(90), SHEEP(91), COW(92), CHICKEN(93), SQUID(94), WOLF(95),
	MUSHROOM_COW(96), OCELOT(98), HORSE(100), VILLAGER(120);

	private final short typeId;

	EntityType(int typeId) {
		this.typeId = (short) typeId;
	}

	public short getTypeId() {
		return typeId;
	}
}
