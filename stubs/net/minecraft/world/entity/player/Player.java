// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level level) {super(EntityType.PLAYER, level);}

    public ItemStack getItemInHand(InteractionHand hand) {return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);}

    /**
     * Prints to standard output here, rather than showing the message in game.
     */
    public void displayClientMessage(Component message, boolean actionBar) {System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());}
}
