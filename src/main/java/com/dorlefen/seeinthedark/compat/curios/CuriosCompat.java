/*
 * Holds a lazily bound holder for the data component type registered under the curios namespace as
 * attribute_modifiers. This lets goggle stacks carry Curios attribute modifiers.
 */
package com.dorlefen.seeinthedark.compat.curios;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;

import top.theillusivec4.curios.api.CurioAttributeModifiers;

/**
 * The holder is bound only once that registry is populated, so its get() must be reached at run
 * time rather than during class loading.
 */
public class CuriosCompat {
    // Deferred data component type  for curios attribute modifiers
    public static final Supplier<DataComponentType<CurioAttributeModifiers>> CURIOS_ATTRIBUTE_MODIFIERS_PROXY = DeferredHolder.create(Registries.DATA_COMPONENT_TYPE, ResourceLocation.fromNamespaceAndPath("curios", "attribute_modifiers"));
}
