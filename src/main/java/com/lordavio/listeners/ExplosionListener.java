/*
 * One key, disable-explosions, drives two checks when it holds "true". Primed TNT explosions are
 * cancelled. Flint-and-steel ignitions are cancelled, with a notice to the igniting player when
 * there is one.
 */
package com.lordavio.listeners;

import com.tornero.breeze.Breeze;
import com.tornero.breeze.utils.Style;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class ExplosionListener implements Listener {

	private Breeze breeze;
	
	public Breeze getInstance(){
		return breeze;
	}
	
	// Explosions Disable
	@EventHandler(priority = EventPriority.NORMAL)
	public void onExplode(EntityExplodeEvent e){
		if(e.getEntityType() == EntityType.PRIMED_TNT && "true".equals(Breeze.getInstance().getConfig().getString("disable-explosions"))){
			// Emptying the block list as well as cancelling means no blocks are destroyed even if
			// a later handler uncancels the event.
			e.blockList().clear();
			e.setCancelled(true);
		}
	
	}
	
	// Spark Disable
	@EventHandler(priority = EventPriority.NORMAL)
	public void onTNTPrime(BlockIgniteEvent e){
		// The ignited block's type is not checked, so every flint-and-steel ignition is stopped,
		// not only TNT.
		if(e.getCause().equals(BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL) && "true".equals(Breeze.getInstance().getConfig().getString("disable-explosions"))){
			// A dispenser lights it with no player to tell.
			Player player = e.getPlayer();
			if(player != null){
				player.sendMessage(Style.GRAY+"[Breeze]"+Style.RED+" TNT usage is disabled!");
			}
			e.setCancelled(true);
		}
	
	}

}
