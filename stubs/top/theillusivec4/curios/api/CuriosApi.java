// Stand-in for Curios: players get the slots that data/*/curios/entities/*.json give them.
package top.theillusivec4.curios.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.stream.Stream;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Any entity other than a player gets no inventory here, while Curios gives one to each
        // entity type its entity files name.
        if (entity.getType() != EntityType.PLAYER) return Optional.empty();
        return Optional.of(INVENTORIES.computeIfAbsent(entity, wearer -> {
            Map<String, ItemStack> curios = new LinkedHashMap<>();
            try {
                for (URL data : Collections.list(CuriosApi.class.getClassLoader().getResources("data"))) {
                    try (Stream<Path> files = Files.walk(Path.of(data.toURI()), 4)) {
                        for (Path file : files.filter(file -> file.getParent().endsWith("curios/entities")).toList()) {
                            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                            if (json.getAsJsonArray("entities").contains(new JsonPrimitive("player"))) {
                                json.getAsJsonArray("slots").forEach(slot -> curios.put(slot.getAsString(), ItemStack.EMPTY));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Can't read the curio slots", e);
            }
            return new ICuriosItemHandler(wearer, curios);
        }));
    }
}
