// Stand-in for Curios.
package top.theillusivec4.curios.api;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record CurioAttributeModifiers(List<Entry> modifiers) {
    public static final CurioAttributeModifiers EMPTY = new CurioAttributeModifiers(List.of());

    public static CurioAttributeModifiers builder() {return EMPTY;}

    public CurioAttributeModifiers add(Holder<Attribute> attribute, AttributeModifier modifier, String slot) {
        return new CurioAttributeModifiers(Stream.concat(modifiers.stream(), Stream.of(new Entry(attribute, modifier, slot))).toList());
    }

    public CurioAttributeModifiers build() {return this;}

    /**
     * The flag is ignored here, whereas Curios keeps it to decide whether the modifiers show in
     * the tooltip.
     */
    public CurioAttributeModifiers withTooltip(boolean showInTooltip) {return this;}

    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, String slot) {}
}
