// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit.event;

// Handlers run in this order, LOWEST first
public enum EventPriority {
	LOWEST, NORMAL, HIGHEST
}
