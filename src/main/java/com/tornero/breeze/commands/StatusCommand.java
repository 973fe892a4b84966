/*
 * Sends holders of breeze.status a bordered block of server facts. It shows ticks per second taken
 * from the main plugin instance, the Bukkit version, the player cap, and JVM memory. Other senders
 * get the permission notice.
 */
package com.tornero.breeze.commands;

import com.tornero.breeze.Breeze;
import com.tornero.breeze.utils.Style;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class StatusCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
		
		CommandSender player = sender;
		
		if(cmd.getName().equalsIgnoreCase("status")){
			
			if(player.hasPermission("breeze.status")){
				Runtime runtime = Runtime.getRuntime();
				player.sendMessage(Style.BORDER);
				player.sendMessage(Style.DARK_AQUA+Style.BOLD+"Server Status");
				player.sendMessage(Style.AQUA+"TPS: "+Style.GRAY+Breeze.getInstance().getServerTPS());
				player.sendMessage(Style.AQUA+"Version: "+Style.GRAY+Bukkit.getBukkitVersion());
				player.sendMessage(Style.AQUA+"Max Players: "+Style.GRAY+Bukkit.getMaxPlayers());
				// Dividing bytes by 1024 twice gives whole megabytes, rounded down, so 536870912
				// bytes shows as 512. Free memory counts only unused space within the currently
				// allocated heap.
				player.sendMessage(Style.AQUA+"Available/Total RAM: "+Style.GRAY+(runtime.freeMemory() / 1024 / 1024)+"/"+(runtime.totalMemory() / 1024 / 1024)+" MB"); 
				player.sendMessage(Style.BORDER);
			}else{
				player.sendMessage(Style.PERM);
			}
			
		}
		return true;
	}

}
