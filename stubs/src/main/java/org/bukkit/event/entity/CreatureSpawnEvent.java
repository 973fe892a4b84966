// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {

	private final SpawnReason reason;

	public CreatureSpawnEvent(SpawnReason reason){
		this.reason = reason;
	}

	public SpawnReason getSpawnReason(){
		return reason;
	}

	public enum SpawnReason {
		NATURAL, BUILD_WITHER
	}
}
