// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit.command;

public final class PluginCommand extends Command {

	/**
	 * Null until set; Bukkit falls back to the owning plugin.
	 */
	private CommandExecutor executor;

	public PluginCommand(String name){
		super(name);
	}

	public CommandExecutor getExecutor(){
		return executor;
	}

	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
}
