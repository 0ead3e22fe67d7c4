// Stand-in for the Bukkit API: a creature of a type spawns.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CreatureSpawnEvent {
	private final Entity entity;
	private final EntityType type;

	public CreatureSpawnEvent(Entity entity, EntityType type) {
		this.entity = entity;
		this.type = type;
	}

	public Entity getEntity() {
		return entity;
	}

	public EntityType getEntityType() {
		return type;
	}
}
