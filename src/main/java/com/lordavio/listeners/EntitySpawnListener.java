/*
 * Cancels withers spawned by building the wither structure when disable-wither-spawn holds "true".
 * Withers spawned any other way are untouched.
 */
package com.lordavio.listeners;

import com.tornero.breeze.Breeze;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class EntitySpawnListener implements Listener {

	private Breeze breeze;
	
	public Breeze getInstance(){
		return breeze;
	}
	
	// Wither Spawn Disable
	@EventHandler
	public void onWitherSpawn(CreatureSpawnEvent e){
		// The key is read from the config on each spawn event rather than cached.
		if("true".equals(Breeze.getInstance().getConfig().getString("disable-wither-spawn")) && e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.BUILD_WITHER){
			e.setCancelled(true);
		}
	}

}
