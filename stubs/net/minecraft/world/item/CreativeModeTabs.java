// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceLocation SPAWN_EGGS = ResourceLocation.fromNamespaceAndPath("minecraft", "spawn_eggs");
}
