// Stand-in for the Bukkit API: a creature in the world, which keeps that it was removed.
package org.bukkit.entity;

public class Entity {
	private boolean removed;

	public void remove() {
		removed = true;
	}

	public boolean isRemoved() {
		return removed;
	}
}
