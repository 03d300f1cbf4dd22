package com.dorlefen.seeinthedark.item;

import com.dorlefen.seeinthedark.Config;
import com.dorlefen.seeinthedark.SeeintheDark;
import com.dorlefen.seeinthedark.network.NightVisionToggleData;
import com.dorlefen.seeinthedark.util.ReadableIntToStrFormatter;

import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

/**
 * Head-slot goggles that drain stored energy each server tick while enabled. While they hold
 * enough energy they add to the night vision scale attribute.
 */
public class NightVisionGogglesItem extends Item implements Equipable {
    public NightVisionGogglesItem(Properties properties) {
        super(properties);
        // make the item dispensable
        DispenserBlock.registerBehavior(this, ArmorItem.DISPENSE_ITEM_BEHAVIOR);
    }

    //allows to add tooltips to item, this adds the toggle, keybind and energy tooltips
    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag tooltipFlag) {
        // add toggle tooltip
        tooltipComponents.add(Component.translatable(stack.getOrDefault(SeeintheDark.ITEM_ENABLED_COMPONENT, false) ? "item.seeinthedark.night_vision_goggles.toggle_on_tooltip" : "item.seeinthedark.night_vision_goggles.toggle_off_tooltip"));
        // add keybind tooltip
        tooltipComponents.add(Component.translatable("item.seeinthedark.night_vision_goggles.keybind_tooltip"));

        // add draw tooltip if unlimited power is disabled
        if (Config.NIGHT_VISION_GOGGLES_ENERGY_USAGE.get() > 0) {
            // add content to draw tooltip
            tooltipComponents.add(Component.translatable("item.seeinthedark.night_vision_goggles.energy_tooltip", Component.literal(ReadableIntToStrFormatter.format(stack.getOrDefault(SeeintheDark.ITEM_ENERGY_COMPONENT, 0), 2)).withColor(0xAA0000), Component.literal(ReadableIntToStrFormatter.format(Objects.requireNonNull(stack.getCapability(Capabilities.EnergyStorage.ITEM)).getMaxEnergyStored(), 2)).withColor(0xAA0000), Component.translatable(Config.ENERGY_UNIT_VISUAL.get().unit_key).withColor(0xAA0000)).withColor(0xAAAAAA));

            // add tooltip for draw
            tooltipComponents.add(Component.translatable("item.seeinthedark.night_vision_goggles.energy_usage_tooltip", Component.literal(Integer.toString(Config.NIGHT_VISION_GOGGLES_ENERGY_USAGE.get())).withColor(0xAA0000), Component.translatable(Config.ENERGY_UNIT_VISUAL.get().unit_key).withColor(0xAA0000)).withColor(0xAAAAAA));
        }

        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

    //returns the equipment slot, this is how isEquipable searches
    @Override
    public @NotNull EquipmentSlot getEquipmentSlot() {
        return EquipmentSlot.HEAD;
    }

    //returns the sound to play when equipped
    @Override
    public @NotNull Holder<SoundEvent> getEquipSound() {
        return SoundEvents.ARMOR_EQUIP_LEATHER;
    }

    //handles the right-click action when the item is in hand
    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        return swapWithEquipmentSlot(this, level, player, hand);
    }

    // show the power bar on item if draw is enabled
    @Override
    public boolean isBarVisible(@NotNull ItemStack stack){
        return Config.NIGHT_VISION_GOGGLES_ENERGY_USAGE.get() > 0;
    }

    // set power bar width to be proportional to item charge
    @Override
    public int getBarWidth(ItemStack stack) {
        // Fill is scaled to the 13-pixel bar, e.g. 500 of 1000 stored gives round(6.5) = 7. Throws
        // if the stack has no energy capability.
        return Math.round(stack.getOrDefault(SeeintheDark.ITEM_ENERGY_COMPONENT, 0) * 13f/Objects.requireNonNull(stack.getCapability(Capabilities.EnergyStorage.ITEM)).getMaxEnergyStored());
    }

    // set power bar color
    @Override
    public int getBarColor(@NotNull ItemStack stack){
        return Mth.color(1.0F, 0.0F, 0.0F);
    }

    //tick the item if slotted, ie everything here will work if the item is ever slotted
    @Override
    public void inventoryTick(@NotNull ItemStack stack, @NotNull Level level, @NotNull Entity entity, int slotId, boolean isSelected) {
        if (level.isClientSide()) return;
        // Only the stack worn on the head drains energy. Goggles carried in any other slot do nothing.
        if (entity instanceof Player player && getEquipped(player) == stack) equippedServerSideTick(stack);
    }

    public void equippedServerSideTick(@NotNull ItemStack stack) {

        // Whether the vanilla modifier component is present acts as the on/off state. An absent
        // component returns the EMPTY constant itself, so the reference checks below detect
        // absence.
        ItemAttributeModifiers modifiers = stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        // handle toggled on
        if (stack.getOrDefault(SeeintheDark.ITEM_ENABLED_COMPONENT, false)) {

            // get goggles energy usage, if 0 unlimited power
            int usage =  Config.NIGHT_VISION_GOGGLES_ENERGY_USAGE.get();

            // reduce stored power
            int reducedEnergy = Math.max(stack.getOrDefault(SeeintheDark.ITEM_ENERGY_COMPONENT, 0) - usage, 0);
            // Energy falls by usage every tick and never drops below 0, e.g. 250 stored with usage
            // 100 leaves 150. With usage 0 the energy never changes and the modifiers are never
            // removed.
            stack.set(SeeintheDark.ITEM_ENERGY_COMPONENT, reducedEnergy);

            // if item has modifiers and not enough energy -> disable
            if (modifiers != ItemAttributeModifiers.EMPTY && reducedEnergy < usage) {
                RemoveNightVisionModifiers(stack);
            }

            // if item has no modifiers and enough energy -> enable
            else if (modifiers == ItemAttributeModifiers.EMPTY && reducedEnergy >= usage) {
                SetNightVisionModifiers(stack);
            }
        }

        // handle toggled off
        else {
            // A disabled stack never keeps its modifiers, whatever energy it holds.
            if (modifiers != ItemAttributeModifiers.EMPTY) RemoveNightVisionModifiers(stack);
        }
    }

    public void SetNightVisionModifiers(ItemStack stack) {
        stack.set(DataComponents.ATTRIBUTE_MODIFIERS, makeNightVisionScaleModifier(1.0f));
    }

    public void RemoveNightVisionModifiers(ItemStack stack) {
        stack.remove(DataComponents.ATTRIBUTE_MODIFIERS);
    }

    // create a attribute modifier to boost night vision scale
    public static ItemAttributeModifiers makeNightVisionScaleModifier(double modifier) {
        // Adds 1.0 to the night vision scale, and only while the stack is in the HEAD slot group.
        return ItemAttributeModifiers.builder().add(SeeintheDark.NIGHT_VISION_SCALE_ATTRIBUTE, new AttributeModifier(SeeintheDark.NIGHT_VISION_GOGGLES_SCALE_MODIFIER_RESOURCE_LOCATION, modifier, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HEAD).build().withTooltip(false);
    }

    // extract item from player if it is equipped -> may not be in head slot so double check that
    public ItemStack getEquipped(Player player) {
        ItemStack itemStack = player.getItemBySlot(EquipmentSlot.HEAD);
        // The head slot may hold some other item, so the stack is returned only if it is the
        // registered goggles.
        if (itemStack.getItem().equals(SeeintheDark.NIGHT_VISION_GOGGLES_ITEM.get())) return itemStack;
        return ItemStack.EMPTY;
    }

    // static version of above
    public static ItemStack getEquippedStatic(Player player) {return ((NightVisionGogglesItem) SeeintheDark.NIGHT_VISION_GOGGLES_ITEM.get()).getEquipped(player);}

    // toggle data packet handler
    public static void handleToggleData(NightVisionToggleData data, IPayloadContext context) {
        // This runs for the sending player. Nothing happens if they wear no goggles.
        ItemStack itemStack = getEquippedStatic(context.player());
        if (itemStack.isEmpty()) return;

        // The packet carries the target value rather than a flip, so a repeated packet does not
        // toggle twice.
        boolean newValue = data.shouldEnable();

        // set item enabled component
        itemStack.set(SeeintheDark.ITEM_ENABLED_COMPONENT, newValue);

        // show custom action bar message as to not spam chat
        context.player().displayClientMessage(Component.translatable(newValue ? "item.seeinthedark.night_vision_goggles.toggle_on_message" : "item.seeinthedark.night_vision_goggles.toggle_off_message"), true);
    }

    @EventBusSubscriber(modid = SeeintheDark.MODID, value = Dist.CLIENT)
    public static class GogglesEvents {
        // respond to key presses every tick on client
        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            // run code when key is pressed
            while (SeeintheDark.TOGGLE_KEY.get().consumeClick()) {
                // get local player and proceed if local player is not null
                LocalPlayer player = Minecraft.getInstance().player;
                if (player != null) {
                    ItemStack itemStack = getEquippedStatic(player);

                    // Returning exits the whole handler, so any clicks still queued stay for the
                    // next tick.
                    if (itemStack.isEmpty()) return;

                    // get enabled component, if not present set to false, then set the opposite of what it is
                    Boolean enabledComponent = itemStack.getOrDefault(SeeintheDark.ITEM_ENABLED_COMPONENT, false);
                    // Sends the negation of the client's copy of the flag. The server writes that
                    // value as it is.
                    PacketDistributor.sendToServer(new NightVisionToggleData(!enabledComponent));

                    // play auto sound to give user a cue
                    player.playSound(enabledComponent ? SeeintheDark.NIGHT_VISION_GOGGLES_DISABLE_SOUND.get() : SeeintheDark.NIGHT_VISION_GOGGLES_ENABLE_SOUND.get(), 0.5f, 1f);
                }
            }
        }
    }
}
