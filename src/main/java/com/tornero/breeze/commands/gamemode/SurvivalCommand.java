/*
 * Puts the sender, or an online player named as the first argument, into survival mode when the
 * sender has the survival permission. Non-player senders get PLAYERS_ONLY, an unknown name gets
 * OFFLINE, and the sender and the target each receive a confirmation.
 */
package com.tornero.breeze.commands.gamemode;

import com.tornero.breeze.utils.Style;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SurvivalCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Style.PLAYERS_ONLY);
			return true;
		}
		Player player = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("survival") || cmd.getName().equalsIgnoreCase("gmc")) {
			if(player.hasPermission("breeze.gamemode.survival")) {
				if(arg.length == 0) {
					
					player.setGameMode(GameMode.SURVIVAL);
					player.sendMessage(Style.GRAY + "You set your gamemode to survival.");
					
				} else {
					// The lookup only finds players who are online, so a name of someone who has
					// left gives null and ends the command with the OFFLINE message.
					Player target = Bukkit.getPlayer(arg[0]);
					if(target == null) {
						player.sendMessage(Style.OFFLINE);
						return true;
					}
					
					target.setGameMode(GameMode.SURVIVAL);
					target.sendMessage(Style.GRAY + "Your gamemode has " +
							"been set to survival by " + Style.AQUA + player.getDisplayName() + 
							Style.GRAY + ".");
					player.sendMessage(Style.GRAY + "You set " + Style.AQUA + 
							target.getDisplayName() + Style.GRAY + 
							"'s gamemode to survival.");
				}
			} else {
				// A sender without the permission changes nothing, even when a target name was
				// given.
				player.sendMessage(Style.PERM);
			}
		}
		
		return true;
	}
}
