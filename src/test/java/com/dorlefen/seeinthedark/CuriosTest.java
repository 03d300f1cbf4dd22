/*
 * Loads the launcher with Curios and moves charged goggles into the head curio slot. It then
 * checks that the key, ticks and render actions switch them on, drain energy, raise the night
 * vision attribute and draw them in the HEAD context. A second key press must bring the attribute
 * back to 0 and leave neither modifier component on the stack.
 */
package com.dorlefen.seeinthedark;

import com.dorlefen.seeinthedark.compat.curios.CuriosCompat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

import static org.junit.jupiter.api.Assertions.*;

class CuriosTest {
    @Test
    void gogglesInTheHeadCurioSlotSwitchDrainGiveNightVisionAndAreDrawn() throws Exception {
        Main.load(true);
        String printed = SeeintheDarkTest.run("give", "curio", "charge 1000", "key", "tick 5", "scale", "render");
        assertTrue(printed.contains("head curio: Night Vision Goggles") && printed.contains("Night Vision Scale: 1.0"));
        assertTrue(printed.contains("[item renderer] seeinthedark:night_vision_goggles in display context HEAD"));
        ItemStack worn = CuriosApi.getCuriosInventory(Minecraft.getInstance().player).orElseThrow().curios().get("head");
        // 1000 charged minus five ticks of 5 each gives 975.
        assertEquals(975, SeeintheDarkTest.energy(worn));
        SeeintheDarkTest.run("key", "tick 1");
        // The second key press switches the goggles off, and one tick later the scale is back to
        // 0.0.
        assertEquals("Night Vision Scale: 0.0\n", SeeintheDarkTest.run("scale"));
        assertNull(worn.getOrDefault(CuriosCompat.CURIOS_ATTRIBUTE_MODIFIERS_PROXY, null));
        assertNull(worn.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, null));
    }
}
