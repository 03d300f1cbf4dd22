// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    public static ItemAttributeModifiers builder() {return EMPTY;}

    public ItemAttributeModifiers add(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        return new ItemAttributeModifiers(Stream.concat(modifiers.stream(), Stream.of(new Entry(attribute, modifier, slot))).toList());
    }

    public ItemAttributeModifiers build() {return this;}

    /**
     * The flag is ignored here, unlike Minecraft, which returns a copy with it set.
     */
    public ItemAttributeModifiers withTooltip(boolean showInTooltip) {return this;}

    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {}
}
