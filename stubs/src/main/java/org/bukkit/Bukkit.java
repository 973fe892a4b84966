// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static Server server;

	public static Server getServer(){
		return server;
	}

	/**
	 * Can be replaced here; Bukkit throws once a server is set.
	 */
	public static void setServer(Server server){
		Bukkit.server = server;
	}

	public static Player getPlayer(String name){
		return server.getPlayer(name);
	}

	public static String getBukkitVersion(){
		return server.getBukkitVersion();
	}

	public static int getMaxPlayers(){
		return server.getMaxPlayers();
	}

	public static BukkitScheduler getScheduler(){
		return server.getScheduler();
	}
}
