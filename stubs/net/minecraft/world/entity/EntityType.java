// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>();
    /**
     * Added attributes are kept here; Minecraft keeps them outside EntityType.
     */
    public final Set<Attribute> attributes = new LinkedHashSet<>();
}
