// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    public void register(ResourceLocation id, T value) {if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);}

    public T get(ResourceLocation id) {return byId.get(id);}

    /**
     * Misses give null here, whereas Minecraft's item registry falls back to air.
     */
    public ResourceLocation getKey(T value) {return byId.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);}

    public Set<Map.Entry<ResourceLocation, T>> entrySet() {return byId.entrySet();}
}
