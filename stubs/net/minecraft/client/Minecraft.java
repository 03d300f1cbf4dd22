// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
    /**
     * Built when the class loads here, not at game launch.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    public LocalPlayer player;
    public Screen screen;

    public static Minecraft getInstance() {return INSTANCE;}

    public ItemRenderer getItemRenderer() {return itemRenderer;}
}
