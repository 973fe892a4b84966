// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit;

public enum Material {
	AIR, POTION, GLASS_BOTTLE
}
