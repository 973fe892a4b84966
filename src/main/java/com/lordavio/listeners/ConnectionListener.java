/*
 * Suppresses the public join and quit lines for everyone and informs staff instead. A joining
 * player without breeze.staff gets a private welcome. A staff join is announced only to online
 * holders of breeze.staff. On quit, only staff departures are announced, and only to staff.
 */
package com.lordavio.listeners;

import com.tornero.breeze.utils.Style;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ConnectionListener implements Listener {

	// Silent Join
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent e){
		
		Player player = e.getPlayer();
		// Null removes the join broadcast rather than sending an empty line.
		e.setJoinMessage(null);
		
		if(!player.hasPermission("breeze.staff")){
			
			player.sendMessage(Style.GRAY + "Welcome to the server.");
			
		}else{
			
			// The joining staff member is already counted as online here, so they receive their
			// own notice too.
			Bukkit.getServer().getOnlinePlayers().stream().filter(pl -> pl.hasPermission("breeze.staff")).forEach((all) -> 
				all.sendMessage(Style.DARK_AQUA + "[Staff] " + Style.AQUA + player.getName() + Style.GRAY + " has silently joined the server."));
		
		}
	
	}
	
	// Silent Quit
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onLeave(PlayerQuitEvent e){
		
		Player player = e.getPlayer();
		e.setQuitMessage(null);
		
		if(player.hasPermission("breeze.staff")){
			
			Bukkit.getServer().getOnlinePlayers().stream().filter(pl -> pl.hasPermission("breeze.staff")).forEach((all) -> 
			all.sendMessage(Style.DARK_AQUA + "[Staff] " + Style.AQUA + player.getName() + Style.GRAY + " has silently left the server."));
		
		}
		
	}
	
}
