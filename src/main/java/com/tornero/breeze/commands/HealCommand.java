/*
 * Restores health, hunger and fire state for the sender, or for the online player named in the
 * first argument. Both sides get a message when another player is healed. Only players may run it,
 * breeze.heal also covers healing others, and arguments after the first are ignored.
 */
package com.tornero.breeze.commands;

import com.tornero.breeze.utils.Style;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(Style.PLAYERS_ONLY);
			return true;
		}
		Player player = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("heal")){
			
			if(player.hasPermission("breeze.heal")){
				if(arg.length == 0){
					// Twenty is ten hearts of health, and 20 is also a full hunger bar.
					player.setHealth(20);
					player.setFoodLevel(20);
					player.setFireTicks(0);
					player.sendMessage(Style.GRAY+"You have been healed.");
				}else{
					// getPlayer looks only among online players, so an unknown or offline name
					// gives null and the offline notice.
					Player target = Bukkit.getPlayer(arg[0]);
					if(target == null){
						player.sendMessage(Style.OFFLINE);
						return true;
					}
					target.setHealth(20);
					target.setFoodLevel(20);
					target.setFireTicks(0);
					target.sendMessage(Style.GRAY+"You have been healed by "+Style.AQUA+player.getName()+Style.GRAY+".");
					player.sendMessage(Style.GRAY+"You healed "+Style.AQUA+target.getName()+Style.GRAY+".");
				}
			}else{
				player.sendMessage(Style.PERM);
			}
			
		}
		return true;
	}

}
