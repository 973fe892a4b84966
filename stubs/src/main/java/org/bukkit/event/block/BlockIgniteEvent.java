// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockIgniteEvent extends Event {

	private final IgniteCause cause;
	private final Player player;

	public BlockIgniteEvent(IgniteCause cause, Player player){
		this.cause = cause;
		this.player = player;
	}

	public IgniteCause getCause(){
		return cause;
	}

	public Player getPlayer(){
		return player;
	}

	public enum IgniteCause {
		FLINT_AND_STEEL
	}
}
