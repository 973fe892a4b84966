/*
 * Relays /staffchat or /sc text only to online holders of breeze.staff, tagged [SC] with the
 * sender's name. A sender without the permission gets the permission notice, and empty text gets
 * the syntax notice.
 */
package com.tornero.breeze.commands;

import com.tornero.breeze.utils.Style;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class StaffChatCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
		
		// Console senders pass if they hold the permission, and their sender name appears in the
		// tag.
		CommandSender player = sender;
		
		if(cmd.getName().equalsIgnoreCase("staffchat") || cmd.getName().equalsIgnoreCase("sc")){
			
			if(player.hasPermission("breeze.staff")){
				if(arg.length != 0){
					StringBuilder msg = new StringBuilder();
					for(int i = 0; i < arg.length; i++){
						// Words are joined with a trailing space each, leaving one extra space at
						// the end.
						msg.append(arg[i] + " ");
					}
					// This goes only to online players with breeze.staff, a sending player included,
					// with the sender's name in parentheses.
					Bukkit.getServer().getOnlinePlayers().stream().filter(pl -> pl.hasPermission("breeze.staff")).forEach((online) -> online.sendMessage(Style.DARK_AQUA+"[SC] "+Style.GRAY+"("+Style.AQUA+player.getName()+Style.GRAY+") "+Style.WHITE+msg));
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
