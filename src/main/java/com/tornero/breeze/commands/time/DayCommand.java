/*
 * Handles /day for players only. The console gets the players-only notice and players without
 * breeze.time get the permission notice. Every path returns true, so the server never adds a usage
 * line.
 */
package com.tornero.breeze.commands.time;

import com.tornero.breeze.utils.Style;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets the sender's current world to day. Arguments are not read.
 */
public class DayCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(Style.PLAYERS_ONLY);
			return true;
		}
		Player player = (Player) sender;
		
		// getName is the registered command name, not the typed label, so an alias would pass too.
		if(cmd.getName().equalsIgnoreCase("day")) {
			if(player.hasPermission("breeze.time")) {
				
				player.getWorld().setTime(1000);
				player.sendMessage(Style.GRAY + "Time set to day.");
				
			} else {
				player.sendMessage(Style.PERM);
			}
		}
		
		return true;
	}
}
