/*
 * Starts the plugin through onEnable. It stores this object for getInstance, copies the shipped
 * config.yml into the data folder unless one is already there, and binds each command name to a
 * new executor. It then registers five listeners with this plugin and starts a Tick task that
 * repeats every tick. The int serverTPS lives here: it is written through setServerTPS, read
 * through getServerTPS, and stays 0 until the first set.
 */
package com.tornero.breeze;

import com.lordavio.listeners.ChatListener;
import com.lordavio.listeners.ConnectionListener;
import com.lordavio.listeners.EntitySpawnListener;
import com.lordavio.listeners.ExplosionListener;
import com.lordavio.listeners.PotionListener;
import com.tornero.breeze.commands.BreezeCommand;
import com.tornero.breeze.commands.BroadcastCommand;
import com.tornero.breeze.commands.ClearChatCommand;
import com.tornero.breeze.commands.FlyCommand;
import com.tornero.breeze.commands.HealCommand;
import com.tornero.breeze.commands.PingCommand;
import com.tornero.breeze.commands.StaffChatCommand;
import com.tornero.breeze.commands.StatusCommand;
import com.tornero.breeze.commands.gamemode.AdventureCommand;
import com.tornero.breeze.commands.gamemode.CreativeCommand;
import com.tornero.breeze.commands.gamemode.SpectatorCommand;
import com.tornero.breeze.commands.gamemode.SurvivalCommand;
import com.tornero.breeze.commands.time.DayCommand;
import com.tornero.breeze.commands.time.NightCommand;
import com.tornero.breeze.commands.time.SunsetCommand;
import com.tornero.breeze.utils.Tick;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Breeze extends JavaPlugin {

	/**
	 * Static, so getInstance returns null until onEnable runs.
	 */
	private static Breeze instance;
	private int serverTPS;

	@Override
	public void onEnable(){
		
		// Set first, so getInstance already returns this plugin while the executors and listeners
		// below are constructed.
		instance = this;
		// Comes before the listeners are registered, so the config file that getConfig loads is in
		// the data folder before any event arrives.
		saveDefaultConfig();
		
		// Commands
		getCommand("breeze").setExecutor(new BreezeCommand());
		// Each name must be declared under commands in plugin.yml. Otherwise getCommand gives
		// null, setExecutor throws, and the rest of onEnable never runs.
		getCommand("broadcast").setExecutor(new BroadcastCommand());
		getCommand("fly").setExecutor(new FlyCommand());
		getCommand("heal").setExecutor(new HealCommand());
		getCommand("ping").setExecutor(new PingCommand());
		getCommand("staffchat").setExecutor(new StaffChatCommand());
		getCommand("day").setExecutor(new DayCommand());
		getCommand("night").setExecutor(new NightCommand());
		getCommand("sunset").setExecutor(new SunsetCommand());
		getCommand("status").setExecutor(new StatusCommand());
		getCommand("clearchat").setExecutor(new ClearChatCommand());
		getCommand("creative").setExecutor(new CreativeCommand());
		getCommand("survival").setExecutor(new SurvivalCommand());
		getCommand("adventure").setExecutor(new AdventureCommand());
		getCommand("spectator").setExecutor(new SpectatorCommand());
		
		// Listeners
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new ChatListener(), this);
		pm.registerEvents(new ConnectionListener(), this);
		pm.registerEvents(new EntitySpawnListener(), this);
		pm.registerEvents(new ExplosionListener(), this);
		pm.registerEvents(new PotionListener(), this);
		
		// Samples the TPS every tick for /status
		new Tick().runTaskTimer(this, 0, 1);
		
	}
	
	public static Breeze getInstance(){
		return instance;
	}
	
	public int getServerTPS(){
		return serverTPS;
	}
	
	/**
	 * No range check, so getServerTPS returns exactly what was last passed here.
	 */
	public void setServerTPS(int serverTPS){
		this.serverTPS = serverTPS;
	}

}
