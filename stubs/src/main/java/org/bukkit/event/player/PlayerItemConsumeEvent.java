// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerItemConsumeEvent extends PlayerEvent {

	private final ItemStack item;

	public PlayerItemConsumeEvent(Player who, ItemStack item){
		super(who);
		this.item = item;
	}

	public ItemStack getItem(){
		// The same stack is returned; Bukkit returns a copy.
		return item;
	}
}
