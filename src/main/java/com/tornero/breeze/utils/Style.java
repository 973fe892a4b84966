/*
 * Holds chat colour codes and the notices built from them. Each notice is gray [Breeze] followed
 * by red text, so stripping every § and the character after it leaves plain text.
 */
package com.tornero.breeze.utils;

public class Style {

	// Minecraft colour and format codes
	public static final String GRAY = "§7";
	public static final String RED = "§c";
	public static final String WHITE = "§f";
	public static final String GREEN = "§a";
	public static final String AQUA = "§b";
	public static final String DARK_AQUA = "§3";
	public static final String BOLD = "§l";
	
	public static final String BORDER = GRAY + "--------------------------------";
	public static final String PERM = GRAY + "[Breeze]" + RED + " You do not have permission to do this!";
	public static final String SYNTAX = GRAY + "[Breeze]" + RED + " Invalid syntax!";
	public static final String PLAYERS_ONLY = GRAY + "[Breeze]" + RED + " Only players can do this!";
	public static final String OFFLINE = GRAY + "[Breeze]" + RED + " That player is not online!";

}
