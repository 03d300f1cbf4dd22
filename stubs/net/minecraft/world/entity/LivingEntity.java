// Stand-in for Minecraft: slots as the player inventory numbers them (0 main hand, 39 head, 40 offhand).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToDoubleBiFunction;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    /** Modifiers of what is worn outside the equipment slots (Curios). */
    public static final List<ToDoubleBiFunction<LivingEntity, Attribute>> MODIFIER_SOURCES = new ArrayList<>();
    public final ItemStack[] inventory = new ItemStack[41];

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        Arrays.fill(inventory, ItemStack.EMPTY);
    }

    private static int slotNumber(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> 0;
            case OFFHAND -> 40;
            case HEAD -> 39;
        };
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {return inventory[slotNumber(slot)];}

    /** Plays the equip sound of an item put into its own slot. */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        inventory[slotNumber(slot)] = stack;
        if (stack.getItem() instanceof Equipable equipable && equipable.getEquipmentSlot() == slot) playSound(equipable.getEquipSound().value(), 1.0F, 1.0F);
    }

    /** Base plus the modifiers (all ADD_VALUE) that apply, clamped. */
    public double getAttributeValue(Holder<Attribute> holder) {
        Attribute attribute = holder.value();
        if (!getType().attributes.contains(attribute)) throw new IllegalArgumentException("Can't find attribute " + attribute.getDescriptionId());
        double value = attribute.getDefaultValue();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Worn stacks are read on every call here, while Minecraft adds their modifiers to the
            // entity's attributes when a tick detects the equipment change.
            for (ItemAttributeModifiers.Entry entry : getItemBySlot(slot).getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers()) {
                if (entry.attribute().value() == attribute && entry.slot().test(slot)) value += entry.modifier().amount();
            }
        }
        for (ToDoubleBiFunction<LivingEntity, Attribute> source : MODIFIER_SOURCES) value += source.applyAsDouble(this, attribute);
        return attribute.sanitizeValue(value);
    }
}
