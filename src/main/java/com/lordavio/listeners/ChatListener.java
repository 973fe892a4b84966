/*
 * Sets the chat line format by permission, and can cancel chat entirely when the config key
 * disable-chat holds "true". The cancel check runs at LOWEST priority, before the HIGHEST
 * formatter. The formatter still runs on cancelled events because ignoreCancelled is left false.
 */
package com.lordavio.listeners;

import com.tornero.breeze.Breeze;
import com.tornero.breeze.utils.Style;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

	// Custom Chat Format
	@EventHandler(priority = EventPriority.HIGHEST)
	public void chatFormat(AsyncPlayerChatEvent e){
		
		Player player = e.getPlayer();
		
		if(player.hasPermission("breeze.staff")){
			
			// When the line is built, %1$s becomes the sender's display name and %2$s becomes the
			// message.
			e.setFormat(Style.GRAY + "[" + Style.RED + "Staff" + Style.GRAY + "]" + " " + Style.RED + "%1$s" + Style.WHITE + ": " + "%2$s");
			
		}else{
			
			e.setFormat(Style.WHITE + "%1$s" + Style.WHITE + ": " + "%2$s");
			
		}
	
	}
	
	// Custom Chat Disable
	@EventHandler(priority = EventPriority.LOWEST)
	public void onChat(AsyncPlayerChatEvent e){
		
		Player player = e.getPlayer();
		// Only the exact string "true" disables chat. A missing key gives null and leaves chat
		// open.
		if("true".equals(Breeze.getInstance().getConfig().getString("disable-chat")) && !player.hasPermission("breeze.bypass")){
			e.setCancelled(true);
			player.sendMessage(Style.GRAY+"[Breeze]"+" You cannot chat here!");
		}
	}

}
