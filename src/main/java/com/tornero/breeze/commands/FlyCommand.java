package com.tornero.breeze.commands;

import com.tornero.breeze.utils.Style;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
		
		Player player = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("fly")){
			
			if(player.hasPermission("breeze.fly")){
				if(arg.length == 0){
					// This toggles on whether the player is flying now, not on allowed flight. A
					// grounded player who may fly gets flight enabled again.
					if(player.isFlying()){
						player.setAllowFlight(false);
						player.setFlying(false);
						// A zero fall distance stops fall distance built up before flight was
						// turned off from counting toward fall damage.
						player.setFallDistance(0.0F);
						player.sendMessage(Style.GRAY+"Flight "+Style.RED+"disabled"+Style.GRAY+".");
					}else{
						player.setAllowFlight(true);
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
		return false;
	}

}
