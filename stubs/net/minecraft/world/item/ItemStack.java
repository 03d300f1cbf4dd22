// Stand-in for Minecraft: one item, with its own components over the item's defaults.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.neoforged.neoforge.capabilities.ItemCapability;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()));
    private final Item item;
    /** An empty Optional marks a component removed. */
    private final Map<DataComponentType<?>, Optional<Object>> patch = new HashMap<>();

    public ItemStack(Item item) {this.item = item;}

    public Item getItem() {return item;}

    /**
     * Only the shared EMPTY counts as empty here, while Minecraft also treats air or a count of
     * zero or less as empty.
     */
    public boolean isEmpty() {return this == EMPTY;}

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        Object value = patch.getOrDefault(type, Optional.ofNullable(item.components.get(type))).orElse(null);
        return value != null ? (T) value : defaultValue;
    }

    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T defaultValue) {return getOrDefault(type.get(), defaultValue);}

    public <T> void set(DataComponentType<? super T> type, T value) {patch.put(type, Optional.ofNullable(value));}

    public <T> void set(Supplier<? extends DataComponentType<? super T>> type, T value) {set(type.get(), value);}

    public void remove(DataComponentType<?> type) {patch.put(type, Optional.empty());}

    public void remove(Supplier<? extends DataComponentType<?>> type) {remove(type.get());}

    public <T> T getCapability(ItemCapability<T, Void> capability) {return capability.getCapability(this, null);}
}
