// Stand-in for the Curios mod.
package top.theillusivec4.curios;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import top.theillusivec4.curios.api.CurioAttributeModifiers;
import top.theillusivec4.curios.api.CuriosApi;

@Mod("curios")
public class Curios {
    private static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "curios");
    private static final DeferredHolder<DataComponentType<?>, DataComponentType<CurioAttributeModifiers>> ATTRIBUTE_MODIFIERS = DATA_COMPONENTS.register("attribute_modifiers", () -> DataComponentType.<CurioAttributeModifiers>builder().build());

    public Curios(IEventBus modEventBus) {
        DATA_COMPONENTS.register(modEventBus);
        // Every matching modifier's amount is summed as a flat addition whatever its operation,
        // whereas Curios applies each modifier to the entity's attributes with its own operation.
        LivingEntity.MODIFIER_SOURCES.add((entity, attribute) -> CuriosApi.getCuriosInventory(entity).stream()
                .flatMap(inventory -> inventory.curios().entrySet().stream())
                .flatMap(worn -> worn.getValue().getOrDefault(ATTRIBUTE_MODIFIERS, CurioAttributeModifiers.EMPTY).modifiers().stream()
                        .filter(entry -> entry.slot().equals(worn.getKey()) && entry.attribute().value() == attribute))
                .mapToDouble(entry -> entry.modifier().amount()).sum());
    }
}
