// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values){
		this.values = values == null ? Map.of() : values;
	}

	// A value of any type reads as its text, so a YAML true reads as "true"
	public String getString(String path){
		// Dotted paths are not split into nested sections as in Bukkit.
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
