/*
 * Shows a player's ping in milliseconds from Ping.getPlayerPing, green under 100 and red at 100 or
 * more. No argument reports the sender, and one argument reports that online player. Any other
 * argument count gets no reply.
 */
package com.tornero.breeze.commands;

import com.tornero.breeze.utils.Ping;
import com.tornero.breeze.utils.Style;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PingCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(Style.PLAYERS_ONLY);
			return true;
		}
		Player player = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("ping")){
			
			// Ping of Self
			if(arg.length == 0){
				try {
					// Ping is read again for the message, so colour and number come from separate
					// reads. A first read of 99 and a second of 101 would print 101 in green.
					if(Ping.getPlayerPing(player) < 100){
						player.sendMessage(Style.GRAY+"Your ping: "+Style.GREEN+Ping.getPlayerPing(player)+Style.GRAY+"ms.");
					}else{
						player.sendMessage(Style.GRAY+"Your ping: "+Style.RED+Ping.getPlayerPing(player)+Style.GRAY+"ms.");
					}
				} catch (Exception e) {
					// A failure only prints a stack trace to the server's error stream, and the
					// sender gets no reply.
					e.printStackTrace();
				}
			}
			
			// Ping of Other
			if(arg.length == 1){
				Player target = Bukkit.getPlayer(arg[0]);
				if(target == null){
					player.sendMessage(Style.OFFLINE);
					return true;
				}
				try {
					if(Ping.getPlayerPing(target) < 100){
						player.sendMessage(Style.GRAY+"Ping of "+Style.AQUA+target.getName()+Style.GRAY+": "+Style.GREEN+Ping.getPlayerPing(target)+Style.GRAY+"ms.");
					}else{
						player.sendMessage(Style.GRAY+"Ping of "+Style.AQUA+target.getName()+Style.GRAY+": "+Style.RED+Ping.getPlayerPing(target)+Style.GRAY+"ms.");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		
		}
		
		return true;
	}

}
