// Stand-in for NeoForge: entries are made when their registry's event is posted on the bus the register was registered with.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    protected final Registry<T> registry;
    protected final String namespace;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {return new DeferredRegister<>(registry, namespace);}

    public static Items createItems(String namespace) {return new Items(namespace);}

    public static Blocks createBlocks(String namespace) {return new Blocks(namespace);}

    public static DataComponents createDataComponents(Registry<DataComponentType<?>> registry, String namespace) {return new DataComponents(registry, namespace);}

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        // A repeated name here quietly replaces the earlier supplier, and a name added after the
        // event has fired is stored but never registered; NeoForge throws in both cases.
        entries.put(id, supplier);
        return DeferredHolder.create(registry, id);
    }

    /**
     * Calling this twice adds a second listener that registers every entry again, whereas NeoForge
     * refuses to attach one register to more than one bus.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistry() == registry) entries.forEach((id, supplier) -> registry.register(id, supplier.get()));
        });
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) {super(BuiltInRegistries.ITEM, namespace);}

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> func, Item.Properties props) {
            register(name, () -> func.apply(props));
            return new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(namespace, name));
        }
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) {super(BuiltInRegistries.BLOCK, namespace);}
    }

    public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
        protected DataComponents(Registry<DataComponentType<?>> registry, String namespace) {super(registry, namespace);}

        public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name, UnaryOperator<DataComponentType<D>> builder) {
            return register(name, () -> builder.apply(DataComponentType.builder()).build());
        }
    }
}
