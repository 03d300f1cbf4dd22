// Stand-in for NeoForge.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    public final List<ModConfigSpec.ConfigValue<?>> entries = new ArrayList<>();
    private final String modId;

    /**
     * Ignores parent here; NeoForge returns to it when closed.
     */
    public ConfigurationScreen(ModContainer mod, Screen parent) {
        modId = mod.getModId();
        mod.getConfigs().values().forEach(spec -> entries.addAll(spec.values));
    }

    public Component getName(ModConfigSpec.ConfigValue<?> entry) {return Component.translatable(modId + ".configuration." + entry.path);}
}
