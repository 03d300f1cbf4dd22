// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTab {
    private Component title;
    private BiConsumer<Object, Output> displayItemsGenerator;

    public static CreativeModeTab builder() {return new CreativeModeTab();}

    public CreativeModeTab title(Component title) {
        this.title = title;
        return this;
    }

    public CreativeModeTab withTabsBefore(ResourceLocation... tabs) {return this;}

    public CreativeModeTab icon(Supplier<ItemStack> icon) {return this;}

    public CreativeModeTab displayItems(BiConsumer<Object, Output> displayItemsGenerator) {
        this.displayItemsGenerator = displayItemsGenerator;
        return this;
    }

    public CreativeModeTab build() {return this;}

    public Component getDisplayName() {return title;}

    /**
     * Runs the generator again on every call, with null parameters, unlike Minecraft, which
     * returns the items its last content build collected.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        displayItemsGenerator.accept(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface Output {
        void accept(Item item);
    }
}
