// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private File configFile;
	private FileConfiguration config;

	// The server hands these on before onEnable
	public final void init(Server server, File dataFolder){
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable(){
	}

	public Server getServer(){
		return server;
	}

	public PluginCommand getCommand(String name){
		return server.getPluginCommand(name);
	}

	// Copies the jar's config.yml into the data folder, unless one is there
	public void saveDefaultConfig(){
		if(configFile.exists()){
			return;
		}
		configFile.getParentFile().mkdirs();
		try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")){
			Files.copy(in, configFile.toPath());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig(){
		if(config == null){
			// No defaults from the jar's config.yml, unlike Bukkit, so a missing key reads null.
			try(Reader in = Files.newBufferedReader(configFile.toPath())){
				config = new FileConfiguration(new Yaml().load(in));
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
