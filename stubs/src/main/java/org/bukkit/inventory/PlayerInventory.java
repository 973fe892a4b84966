// Stand-in for the Bukkit API: only what Breeze calls, under Bukkit's names and signatures.
package org.bukkit.inventory;

public interface PlayerInventory {

	ItemStack getItemInMainHand();
}
