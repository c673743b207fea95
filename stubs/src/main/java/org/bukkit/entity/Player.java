// Stand-in for the Bukkit API: a player, who is sent the messages of the commands it types.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
