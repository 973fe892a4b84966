// Stand-in for a player on a Minecraft server: keeps the state that plug-ins set and the messages they send.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {

	public final List<String> messages = new ArrayList<>();
	public double health = 20;
	public int foodLevel = 20;
	public int fireTicks;
	public int ping;
	public float fallDistance;
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean flying;
	public boolean allowFlight;
	public ItemStack hand = new ItemStack(Material.AIR);
	private final String name;
	private final Set<String> permissions;
	private final World world;

	StandInPlayer(String name, Set<String> permissions, World world){
		this.name = name;
		this.permissions = permissions;
		this.world = world;
	}

	// Prints each message as the player's client would show it, without colour codes
	@Override
	public void sendMessage(String message){
		messages.add(message);
		System.out.println("[" + name + "] " + message.replaceAll("§.", ""));
	}

	@Override
	public String getName(){
		return name;
	}

	@Override
	public String getDisplayName(){
		return name;
	}

	/**
	 * Only the listed names count; Bukkit also grants permissions to operators and by their
	 * declared defaults.
	 */
	@Override
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}

	@Override
	public int getPing(){
		return ping;
	}

	@Override
	public World getWorld(){
		return world;
	}

	@Override
	public PlayerInventory getInventory(){
		return () -> hand;
	}

	@Override
	public void setGameMode(GameMode mode){
		gameMode = mode;
	}

	@Override
	public void setHealth(double health){
		this.health = health;
	}

	@Override
	public void setFoodLevel(int value){
		foodLevel = value;
	}

	@Override
	public void setFireTicks(int ticks){
		fireTicks = ticks;
	}

	@Override
	public void setFallDistance(float distance){
		fallDistance = distance;
	}

	/**
	 * Accepts true even when allowFlight is false, where Bukkit throws IllegalArgumentException.
	 */
	@Override
	public void setFlying(boolean value){
		flying = value;
	}

	@Override
	public boolean getAllowFlight(){
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight){
		allowFlight = flight;
	}
}
