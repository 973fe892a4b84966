// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit.event;

// The events that Breeze cancels share their flag here
public abstract class Event {

	/**
	 * Join and quit events get this flag too; in Bukkit they are not Cancellable.
	 */
	private boolean cancelled;

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancel){
		cancelled = cancel;
	}
}
