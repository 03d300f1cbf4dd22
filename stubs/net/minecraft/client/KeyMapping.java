// Stand-in for Minecraft, with NeoForge's conflict context.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();
    private final IKeyConflictContext keyConflictContext;
    private final InputConstants.Key key;
    private int clickCount;

    /**
     * Unlike Minecraft, this constructor does not record the mapping, so click only sees mappings
     * already in REGISTERED.
     */
    public KeyMapping(String name, IKeyConflictContext keyConflictContext, InputConstants.Key key, String category) {
        this.keyConflictContext = keyConflictContext;
        this.key = key;
    }

    public static void click(InputConstants.Key key) {
        for (KeyMapping mapping : REGISTERED) {
            if (mapping.key.equals(key) && mapping.keyConflictContext.isActive()) mapping.clickCount++;
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
