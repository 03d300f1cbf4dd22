package com.dorlefen.seeinthedark;

import com.dorlefen.seeinthedark.mixin.UpdateLightTextureMixin;
import com.dorlefen.seeinthedark.util.ReadableIntToStrFormatter;
import com.llamalad7.mixinextras.sugar.ref.LocalFloatRef;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import static org.junit.jupiter.api.Assertions.*;

class SeeintheDarkTest {
    /**
     * The scale action prints one line per player attribute, so exact equality with these also
     * shows that night vision is the only attribute registered.
     */
    static final String SCALE_0 = "Night Vision Scale: 0.0\n";
    static final String SCALE_1 = "Night Vision Scale: 1.0\n";

    @BeforeAll
    static void load() throws Exception {
        // Passing false leaves Curios unloaded, so act looks for goggles only in the head slot and
        // the main hand.
        Main.load(false);
    }

    @BeforeEach
    void newPlayer() {
        // A new player empties every slot, while registrations and config made by load persist.
        Minecraft.getInstance().player = new LocalPlayer(new Level(false));
    }

    @AfterEach
    void resetConfig() {
        // Closing the screen matters: with a screen left open, the next test's key action would be
        // ignored.
        run("config", "set nightVisionEnergyUse 5", "set energyUnitConfig FE", "close");
    }

    /** Does the actions in the launcher and returns what it printed. */
    static String run(String... actions) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured only while the actions run, and the finally block restores the
        // console even when an action throws.
        System.setOut(new PrintStream(printed, true));
        try {
            for (String action : actions) Main.act(action);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    static ItemStack head() {return Minecraft.getInstance().player.getItemBySlot(EquipmentSlot.HEAD);}

    /**
     * -1 marks a stack with no energy component, which keeps it apart from an empty store of 0.
     */
    static int energy(ItemStack stack) {return stack.getOrDefault(SeeintheDark.ITEM_ENERGY_COMPONENT, -1);}

    @Test
    void loadRegistersTheGogglesInTheirTabAndTheAttribute() {
        assertSame(SeeintheDark.NIGHT_VISION_GOGGLES_ITEM.get(), BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("seeinthedark", "night_vision_goggles")));
        assertEquals(1, SeeintheDark.NIGHT_VISION_GOGGLES_ITEM.get().getDefaultMaxStackSize());
        assertEquals("See in the Dark", SeeintheDark.SITD_TAB.get().getDisplayName().getString());
        ItemStack listed = SeeintheDark.SITD_TAB.get().getDisplayItems().get(0);
        // The tab's first stack starts with 0 energy and switched off.
        assertEquals(0, energy(listed));
        assertFalse(listed.getOrDefault(SeeintheDark.ITEM_ENABLED_COMPONENT, true));
        assertEquals(SCALE_0, run("scale"));
    }

    @Test
    void useAndDispenserPutTheGogglesOn() {
        // use moves the goggles from the hand to the head, plays the leather equip sound and
        // leaves the hand empty.
        assertTrue(run("give", "use").endsWith("equip_leather (volume 1.0, pitch 1.0)\nmain hand: nothing, head: Night Vision Goggles\n"));
        // A fresh player, so the dispenser starts from an empty head slot.
        newPlayer();
        assertTrue(run("give", "dispense").endsWith("main hand: nothing, head: Night Vision Goggles\n"));
    }

    @Test
    void chargingIsCappedByRateAndCapacityAndNothingIsExtracted() {
        // The regex drops everything before the taken line, because give and use print hand and
        // head lines first. 15000 offered gives 10000, so one receive is capped at 10000.
        assertEquals("taken: 10000\n", run("give", "use", "charge 15000").replaceAll("(?s).*\n(?=taken)", ""));
        head().set(SeeintheDark.ITEM_ENERGY_COMPONENT, 799_000);
        // 799000 stored leaves 1000 of room under the 800000 capacity, so 5000 offered yields
        // 1000.
        assertEquals("taken: 1000\n", run("charge 5000"));
        // Extraction is refused, and the next line shows the store stays full.
        assertEquals(0, head().getCapability(Capabilities.EnergyStorage.ITEM).extractEnergy(100, false));
        assertEquals(800_000, energy(head()));
    }

    @Test
    void keySwitchesWornGogglesOnlyWithNoScreenOpen() {
        run("give");
        // With the goggles only in hand, the key prints nothing.
        assertEquals("", run("key"));
        String on = run("use", "key");
        assertTrue(on.contains("[action bar] Night vision on\n[sound] seeinthedark:night_vision_goggles_enable"));
        assertTrue(run("key").contains("[action bar] Night vision off\n[sound] seeinthedark:night_vision_goggles_disable"));
        run("config");
        // With the config screen open, the press is ignored.
        assertEquals("", run("key"));
    }

    @Test
    void wornGogglesDrainAndGiveNightVisionUntilDryOrSwitchedOff() {
        run("give", "use", "charge 12", "key");
        // The game passes the head as slot 3.
        head().getItem().inventoryTick(head(), new Level(false), Minecraft.getInstance().player, 3, false);
        // One manual tick at 5 per tick: 12 - 5 = 7.
        assertEquals(7, energy(head()));
        assertEquals(SCALE_1, run("scale"));
        // This tick leaves 2, and the scale already reads 0.0.
        run("tick 1");
        assertEquals(2, energy(head()));
        assertEquals(SCALE_0, run("scale"));
        // The charge makes 102, one tick drains it to 97, the key switches off, and the next tick
        // drains nothing.
        run("charge 100", "tick 1", "key", "tick 1");
        assertEquals(97, energy(head()));
        assertEquals(SCALE_0, run("scale"));
        // Switched back on with use set to 0, the goggles run without drain, the Energy line
        // leaves the tooltip, and the bar hides.
        run("key", "config", "set nightVisionEnergyUse 0", "close", "tick 3");
        assertEquals(SCALE_1, run("scale"));
        assertFalse(run("tooltip").contains("Energy"));
        assertEquals("bar: hidden\n", run("bar"));
    }

    @Test
    void gogglesOutsideTheHeadSlotDoNothing() {
        run("give", "charge 100");
        ItemStack held = Minecraft.getInstance().player.getItemBySlot(EquipmentSlot.MAINHAND);
        // The enabled flag is forced on while the goggles stay in the main hand; they must neither
        // drain nor raise the scale.
        held.set(SeeintheDark.ITEM_ENABLED_COMPONENT, true);
        run("tick 2");
        assertEquals(100, energy(held));
        assertEquals(SCALE_0, run("scale"));
    }

    @Test
    void tooltipAndBarShowStateAndEnergy() {
        run("give", "use");
        head().set(SeeintheDark.ITEM_ENERGY_COMPONENT, 400_000);
        assertEquals("[tooltip] Night Vision Goggles\n[tooltip] Night vision: off\n[tooltip] Switch with the toggle key\n"
                + "[tooltip] Energy: 400.00k / 800.00k FE\n[tooltip] Usage: 5 FE per tick\n", run("tooltip"));
        // At half of the 800000 capacity, the bar is 7 wide and red.
        assertEquals("bar: width 7, colour #ff0000\n", run("bar"));
        // The unit setting changes only the label; the number stays 5.
        assertTrue(run("config", "set energyUnitConfig RF", "tooltip").contains("Usage: 5 RF per tick"));
    }

    @Test
    void formatterKeepsSmallNumbersAndTruncatesLargeOnes() {
        assertEquals("999", ReadableIntToStrFormatter.format(999, 2));
        // Two decimals are truncated, not rounded: 12345 gives 12.34k, and -1999999 gives -1.99M
        // rather than -2.00M.
        assertEquals("12.34k", ReadableIntToStrFormatter.format(12345, 2));
        assertEquals("-1.99M", ReadableIntToStrFormatter.format(-1999999, 2));
    }

    @Test
    void lightHandlerRaisesTheFactorToTheScaleAndNeverLowersIt() throws Exception {
        UpdateLightTextureMixin mixin = new UpdateLightTextureMixin();
        // The private field and handler are reached by reflection, so the handler runs without the
        // game's light texture update around it.
        Field minecraft = UpdateLightTextureMixin.class.getDeclaredField("minecraft");
        minecraft.setAccessible(true);
        minecraft.set(mixin, Minecraft.getInstance());
        Method handler = UpdateLightTextureMixin.class.getDeclaredMethod("modifyNightVisionScale", CallbackInfo.class, LocalFloatRef.class);
        handler.setAccessible(true);
        // A one-element array lets the anonymous ref read and write the factor the handler
        // changes.
        float[] factor = {0.25F};
        LocalFloatRef ref = new LocalFloatRef() {
            public float get() {
                return factor[0];
            }

            public void set(float value) {
                factor[0] = value;
            }
        };
        handler.invoke(mixin, null, ref);
        // With nothing worn, 0.25 stays, so the handler does not lower the factor.
        assertEquals(0.25F, factor[0]);
        run("give", "use", "charge 100", "key", "tick 1");
        handler.invoke(mixin, null, ref);
        // Once the worn goggles have ticked on, the scale is 1.0 and the factor is raised to it.
        assertEquals(1.0F, factor[0]);
    }

    @Test
    void configScreenSetsValuesInRangeAndRefusesOthers() {
        assertTrue(run("config").contains("Energy capacity (nightVisionMaxEnergy): 800000\n"));
        // 199 is refused because set returned false for it.
        assertEquals("refused: 199\n", run("set nightVisionMaxEnergy 199"));
        run("set nightVisionEnergyUse 7");
        // The set reaches the config value itself, and resetConfig puts it back to 5.
        assertEquals(7, Config.NIGHT_VISION_GOGGLES_ENERGY_USAGE.get());
    }
}
