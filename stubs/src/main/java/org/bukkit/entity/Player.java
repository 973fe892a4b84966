// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {

	String getDisplayName();

	int getPing();

	World getWorld();

	PlayerInventory getInventory();

	void setGameMode(GameMode mode);

	void setHealth(double health);

	void setFoodLevel(int value);

	void setFireTicks(int ticks);

	void setFallDistance(float distance);

	void setFlying(boolean value);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);
}
