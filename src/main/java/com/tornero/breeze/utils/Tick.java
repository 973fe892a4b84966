package com.tornero.breeze.utils;

import com.tornero.breeze.Breeze;

import org.bukkit.scheduler.BukkitRunnable;

public class Tick extends BukkitRunnable {

	public static int serverTPS;
	public int ticks;
	private long currentSecond;
	
	// Counts ticks within each wall-clock second and folds them into a running average
	@Override
	public void run() {
		
		// Whole seconds since the epoch, so ticks are grouped by wall-clock second.
		long second = System.currentTimeMillis() / 1000;
		
		if(second == currentSecond) {
			ticks++;
			
		} else {
			currentSecond = second;
        
			// Zero means no sample yet, so the first count is taken as is. After that it is a
			// halving average with integer division: for example, 20 and 18 give 19.
			serverTPS = (serverTPS == 0) ? ticks : (serverTPS+ticks)/2;
	        
			// The instance copy follows the same rule, kept separately from the static field.
			Breeze.getInstance().setServerTPS((Breeze.getInstance().getServerTPS() == 0) ?
					ticks : (Breeze.getInstance().getServerTPS()+ticks)/2);
        
			// Ticks are reset only after both averages have read the count. This run is the
			// first tick of the new second.
			ticks = 1;
		}
	}
}
