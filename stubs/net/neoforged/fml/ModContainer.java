// Stand-in for FML.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus = BusBuilder.builder().build();
    private final Map<ModConfig.Type, ModConfigSpec> configs = new LinkedHashMap<>();
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

    public ModContainer(String modId) {this.modId = modId;}

    public String getModId() {return modId;}

    public IEventBus getEventBus() {return eventBus;}

    public Map<ModConfig.Type, ModConfigSpec> getConfigs() {return configs;}

    /**
     * Only records the spec here; FML also creates and tracks its config file.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {configs.put(type, spec);}

    public <T> void registerExtensionPoint(Class<T> point, T extension) {extensionPoints.put(point, extension);}

    public <T> Optional<T> getCustomExtension(Class<T> point) {return Optional.ofNullable(point.cast(extensionPoints.get(point)));}
}
