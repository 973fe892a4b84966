// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit;

public interface World {

	long getTime();

	void setTime(long time);
}
