package com.lordavio.listeners;

import com.tornero.breeze.Breeze;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PotionListener implements Listener {

	private Breeze breeze;
	
	public Breeze getInstance(){
		return breeze;
	}
	
	// Auto Remove Bottle
	@EventHandler
	public void onDrink(PlayerItemConsumeEvent e){
		final Player player = e.getPlayer();
		if(e.getItem().getType() == Material.POTION && "true".equals(Breeze.getInstance().getConfig().getString("auto-remove-bottle"))){
			// This runs one tick later because the empty bottle is handed back after the event
			// finishes. Clearing the hand now would be undone. By then the hand may hold another
			// item, so only an empty bottle is cleared.
			new BukkitRunnable(){
				@Override
				public void run(){
					if(player.getInventory().getItemInMainHand().getType() == Material.GLASS_BOTTLE){
						player.getInventory().getItemInMainHand().setType(Material.AIR);
					}
				}
			}.runTaskLater(Breeze.getInstance(), 1);
		}
	}
}
