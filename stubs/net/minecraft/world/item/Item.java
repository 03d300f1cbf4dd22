// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    /** Components new stacks start with. */
    public final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private final int maxStackSize;

    public Item(Properties properties) {maxStackSize = properties.maxStackSize;}

    public int getDefaultMaxStackSize() {return maxStackSize;}

    public ItemStack getDefaultInstance() {return new ItemStack(this);}

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {return InteractionResultHolder.pass(player.getItemInHand(hand));}

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {}

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {}

    /**
     * Always false here, unlike Minecraft, which shows the bar for a damaged stack.
     */
    public boolean isBarVisible(ItemStack stack) {return false;}

    /**
     * Width and color are zero here, while Minecraft derives both from the stack's damage.
     */
    public int getBarWidth(ItemStack stack) {return 0;}

    public int getBarColor(ItemStack stack) {return 0;}

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
