// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;

import java.util.function.BiFunction;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    public <T, C> void registerItem(ItemCapability<T, C> capability, BiFunction<ItemStack, C, ? extends T> provider, Item... items) {
        // A later provider for the same item replaces the earlier one, unlike NeoForge, which
        // keeps both and asks them in turn.
        for (Item item : items) capability.providers.put(item, provider);
    }
}
