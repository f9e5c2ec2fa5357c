// Stand-in for the Bukkit API, written for this project.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	String getName();

	boolean hasPermission(String permission);
}
