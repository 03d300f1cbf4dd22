// Stand-in for Minecraft: only its dispenser behaviour.
package net.minecraft.world.item;

import net.minecraft.core.dispenser.DispenseItemBehavior;

public class ArmorItem {
    /**
     * Moves the whole stack into the slot and returns EMPTY, unlike Minecraft, which equips one
     * item split off the stack.
     */
    public static final DispenseItemBehavior DISPENSE_ITEM_BEHAVIOR = (target, stack) -> {
        if (!(stack.getItem() instanceof Equipable equipable) || !target.getItemBySlot(equipable.getEquipmentSlot()).isEmpty()) return stack;
        target.setItemSlot(equipable.getEquipmentSlot(), stack);
        return ItemStack.EMPTY;
    };
}
