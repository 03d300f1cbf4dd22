// Stand-in for Curios: the curios an entity wears, by slot id.
package top.theillusivec4.curios.api.type.capability;

import java.util.Map;
import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

public record ICuriosItemHandler(LivingEntity wearer, Map<String, ItemStack> curios) {
    public Optional<SlotResult> findFirstCurio(Item item) {
        // Index is always 0 here; Curios gives the stack's slot index.
        return curios.entrySet().stream().filter(worn -> worn.getValue().getItem() == item).findFirst()
                .map(worn -> new SlotResult(new SlotContext(worn.getKey(), wearer, 0), worn.getValue()));
    }
}
