/*
 * Builds two config specs: a server spec with three integer limits for the night vision goggles'
 * energy, and a client spec with a single energy-unit choice. Each value is defined in its own
 * static block before the build calls at the end, because Java runs static initializers in textual
 * order.
 */
package com.dorlefen.seeinthedark;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER_SERVER = new ModConfigSpec.Builder();
    private static final ModConfigSpec.Builder BUILDER_CLIENT = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue NIGHT_VISION_GOGGLES_MAX_ENERGY;
    static {
        // The allowed range is 200 to Integer.MAX_VALUE, with a default of 800000.
        NIGHT_VISION_GOGGLES_MAX_ENERGY = BUILDER_SERVER.worldRestart()
                .comment("Night vision goggles energy capacity (requires world restart)").defineInRange("nightVisionMaxEnergy",
                        800000, 200, Integer.MAX_VALUE);
    }

    public static final ModConfigSpec.IntValue NIGHT_VISION_GOGGLES_ENERGY_RECEIVE;
    static {
        // The minimum of 1 means the receive rate can never be set to zero.
        NIGHT_VISION_GOGGLES_ENERGY_RECEIVE = BUILDER_SERVER.worldRestart()
                .comment("Night vision goggles energy receive per tick, affects max charging speed (requires world restart)")
                .defineInRange("nightVisionEnergyTransfer", 10000, 1, Integer.MAX_VALUE);
    }

    public static final ModConfigSpec.IntValue NIGHT_VISION_GOGGLES_ENERGY_USAGE;
    static {
        // Unlike the receive rate, this value accepts 0 as its minimum.
        NIGHT_VISION_GOGGLES_ENERGY_USAGE = BUILDER_SERVER.worldRestart()
                .comment("Night vision goggles energy usage per tick, set to 0 to allow night vision to be used indefinitely (requires world restart)")
                .defineInRange("nightVisionEnergyUse", 5, 0, Integer.MAX_VALUE);
    }

    public static final ModConfigSpec.ConfigValue<ENERGY_UNITS> ENERGY_UNIT_VISUAL;
    static {
        ENERGY_UNIT_VISUAL = BUILDER_CLIENT.comment("Energy unit setting for nostalgists, purely visual").defineEnum("energyUnitConfig", ENERGY_UNITS.FE, ENERGY_UNITS.values());
    }

    /**
     * Each constant holds the translation key for the label of its unit.
     */
    public enum ENERGY_UNITS {
        FE("text.seeinthedark.energy_unit_FE"),
        RF("text.seeinthedark.energy_unit_RF");

        public final String unit_key;

        ENERGY_UNITS(String unit_key) {
            this.unit_key = unit_key;
        }
    }

    /**
     * These builds must stay below every definition above, or later values would be left out of
     * the spec.
     */
    static final ModConfigSpec SPEC_SERVER = BUILDER_SERVER.build();
    static final ModConfigSpec SPEC_CLIENT = BUILDER_CLIENT.build();
}
