// Stand-in for Minecraft.
package net.minecraft.core.dispenser;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface DispenseItemBehavior {
    /** Returns what stays in the dispenser. */
    ItemStack dispense(LivingEntity target, ItemStack stack);
}
