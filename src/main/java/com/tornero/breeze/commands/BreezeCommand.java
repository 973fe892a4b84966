/*
 * Answers /breeze with a bordered list of the plugin's commands for senders holding breeze.info,
 * and the permission notice otherwise. Any sender type, console included, can run it.
 */
package com.tornero.breeze.commands;

import com.tornero.breeze.utils.Style;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BreezeCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
		
		CommandSender player = sender;
		
		// getName is the registered command name, so an alias typed by the sender still matches
		// here.
		if(cmd.getName().equalsIgnoreCase("breeze")){
			
			if(player.hasPermission("breeze.info")){
				player.sendMessage(Style.BORDER);
				player.sendMessage(Style.DARK_AQUA+Style.BOLD+"Breeze"+Style.WHITE+" (Made by Zephyrkin)");
				player.sendMessage(Style.AQUA+"  /broadcast");
				player.sendMessage(Style.AQUA+"  /fly");
				player.sendMessage(Style.AQUA+"  /heal");
				player.sendMessage(Style.AQUA+"  /ping");
				player.sendMessage(Style.AQUA+"  /sc");
				player.sendMessage(Style.AQUA+"  /day");
				player.sendMessage(Style.AQUA+"  /night");
				player.sendMessage(Style.AQUA+"  /sunset");
				player.sendMessage(Style.AQUA+"  /status");
				player.sendMessage(Style.AQUA+"  /clearchat");
				player.sendMessage(Style.BORDER);
			}else{
				player.sendMessage(Style.PERM);
			}
			
		}
		// Returning true in every path stops Bukkit from printing the command's usage text.
		return true;
	}

}
