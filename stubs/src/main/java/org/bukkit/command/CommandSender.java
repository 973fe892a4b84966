// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
