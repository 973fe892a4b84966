/*
 * For senders with breeze.staff, joins the arguments into one line and sends it to every online
 * player under a [Broadcast] tag. With no arguments, the sender gets the syntax notice instead.
 */
package com.tornero.breeze.commands;

import com.tornero.breeze.utils.Style;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BroadcastCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
		
		final CommandSender player = sender;
		
		// Broadcast
		if(cmd.getName().equalsIgnoreCase("broadcast") || cmd.getName().equalsIgnoreCase("bc")){
			
			if(player.hasPermission("breeze.staff")){
				if(arg.length != 0){
					StringBuilder msg = new StringBuilder();
					for(int i = 0; i < arg.length; i++){
						// Each word gets a trailing space, so "hello world" becomes "hello world "
						// with one space left at the end.
						msg.append(arg[i] + " ");
					}
					// This goes to every online player, a sending player included, with no permission
					// filter.
					Bukkit.getServer().getOnlinePlayers().stream().forEach((all) -> all.sendMessage(Style.DARK_AQUA+"[Broadcast] "+Style.WHITE+msg));
				}else{
					player.sendMessage(Style.SYNTAX);
				}
			}else{
				player.sendMessage(Style.PERM);
			}
			
		}
		return true;
	}

}
