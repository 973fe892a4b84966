/*
 * Toggles flight for the player running /fly. Non-player senders are refused before anything else,
 * and any argument gets the syntax notice.
 */
package com.tornero.breeze.commands;

import com.tornero.breeze.utils.Style;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(Style.PLAYERS_ONLY);
			return true;
		}
		Player player = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("fly")){
			
			if(player.hasPermission("breeze.fly")){
				if(arg.length == 0){
					// This toggles on allowed flight, so a player who landed can still turn it off.
					if(player.getAllowFlight()){
						player.setAllowFlight(false);
						player.setFlying(false);
						// Clearing the stored fall distance means any fall damage counts only from
						// where flight was turned off.
						player.setFallDistance(0.0F);
						player.sendMessage(Style.GRAY+"Flight "+Style.RED+"disabled"+Style.GRAY+".");
					}else{
						player.setAllowFlight(true);
						// Bukkit rejects setFlying(true) unless flight is allowed, so
						// setAllowFlight must come first.
						player.setFlying(true);
						player.sendMessage(Style.GRAY+"Flight "+Style.GREEN+"enabled"+Style.GRAY+".");
					}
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
