package com.tornero.breeze.utils;

import org.bukkit.entity.Player;

public class Ping {

	// The player's ping in ms, as the server measured it
	public static int getPlayerPing(Player player){
		// No rounding or caching: each call reads the player's current value.
		return player.getPing();
	}

}
