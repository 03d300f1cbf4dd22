/*
 * Lets the goggles work from a Curios slot as well as the helmet slot. curioTick feeds curio-worn
 * stacks into the shared server-side energy and toggle logic. The modifier setters write a Curios
 * head modifier alongside the vanilla one. getEquipped falls back to searching the Curios
 * inventory, so the key toggle and packet handler also find goggles worn as a curio.
 */
package com.dorlefen.seeinthedark.compat.curios.item;

import com.dorlefen.seeinthedark.SeeintheDark;
import com.dorlefen.seeinthedark.compat.curios.CuriosCompat;
import com.dorlefen.seeinthedark.item.NightVisionGogglesItem;

import java.util.Optional;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CurioAttributeModifiers;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class NightVisionGogglesCurioItem extends NightVisionGogglesItem implements ICurioItem {
    public NightVisionGogglesCurioItem(Properties properties) {
        super(properties);
    }

    //using the ICurioItem tick method for when equipped
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // Energy is drained and modifiers are changed only on the server.
        if (slotContext.entity().level().isClientSide()) return;
        equippedServerSideTick(stack);
    }

    @Override
    public void SetNightVisionModifiers(ItemStack stack) {
        // The base tick decides on or off by checking the vanilla ATTRIBUTE_MODIFIERS component,
        // so the super call keeps that check in step with the Curios component.
        stack.set(CuriosCompat.CURIOS_ATTRIBUTE_MODIFIERS_PROXY, makeNightVisionScaleCuriosModifier(1.0f));
        // also set the normal item attributes for compat purposes
        super.SetNightVisionModifiers(stack);
    }

    @Override
    public void RemoveNightVisionModifiers(ItemStack stack) {
        stack.remove(CuriosCompat.CURIOS_ATTRIBUTE_MODIFIERS_PROXY);
        // also remove the normal item attributes for compat purposes
        super.RemoveNightVisionModifiers(stack);
    }

    public static CurioAttributeModifiers makeNightVisionScaleCuriosModifier(double modifier) {
        // Adds 1.0 to night vision scale for a curio in the "head" slot identifier. It reuses the
        // vanilla modifier's id and hides the tooltip line.
        return CurioAttributeModifiers.builder().add(SeeintheDark.NIGHT_VISION_SCALE_ATTRIBUTE, new AttributeModifier(SeeintheDark.NIGHT_VISION_GOGGLES_SCALE_MODIFIER_RESOURCE_LOCATION, modifier, AttributeModifier.Operation.ADD_VALUE), "head").build().withTooltip(false);
    }

    //override original method to allow for curio getItemStack
    @Override
    public ItemStack getEquipped(Player player) {
        ItemStack stack = super.getEquipped(player);
        // A pair in the helmet slot takes priority, and Curios is searched only when the head slot
        // lacks the goggles.
        if (!stack.isEmpty()) return stack;
        Optional<ICuriosItemHandler> curiosInventory = CuriosApi.getCuriosInventory(player);
        if (curiosInventory.isPresent()) {
            // Only the first matching curio stack is returned.
            Optional<SlotResult> slotResult = curiosInventory.get().findFirstCurio(SeeintheDark.NIGHT_VISION_GOGGLES_ITEM.get());
            if (slotResult.isPresent()) {
                return slotResult.get().stack();
            }
        }
        // Empty when neither the head slot nor Curios holds the goggles, or when the player has no
        // Curios inventory. The toggle handler then does nothing.
        return ItemStack.EMPTY;
    }
}
