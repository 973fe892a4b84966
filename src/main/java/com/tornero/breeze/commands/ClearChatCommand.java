/*
 * For senders with breeze.staff, sends a hundred near-blank lines to every online player without
 * that permission, pushing older chat out of view. Staff keep their history because the filler
 * skips them. Afterwards every online player is told who cleared the chat.
 */
package com.tornero.breeze.commands;

import com.tornero.breeze.utils.Style;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ClearChatCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
		
		CommandSender player = sender;
		
		if(cmd.getName().equalsIgnoreCase("clearchat") || cmd.getName().equalsIgnoreCase("cc")){
			
			if(player.hasPermission("breeze.staff")){
				StringBuilder msg = new StringBuilder();
				for(int i = 0; i < 100; i++){
					// Each line holds only colour codes and spaces, so it shows as blank but is
					// not an empty message.
					msg.append("§a §b §c §d §e §f §0 §r \n");
				}
				// The filler is built once and reused for every recipient.
				String clear = msg.toString();
				Bukkit.getServer().getOnlinePlayers().stream().filter(pl -> !pl.hasPermission("breeze.staff")).forEach((all) -> all.sendMessage(clear));
				Bukkit.getServer().getOnlinePlayers().stream().forEach((all) -> all.sendMessage(Style.DARK_AQUA+"[Staff]"+Style.GRAY+" Chat has been cleared by "+Style.AQUA+sender.getName()+Style.GRAY+"."));
			}else{
				player.sendMessage(Style.PERM);
			}
			
		}
		
		return true;
	}

}
