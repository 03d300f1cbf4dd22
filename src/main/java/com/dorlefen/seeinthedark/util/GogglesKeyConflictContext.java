/*
 * Limits a key binding to times when a local player exists, has goggles equipped and has no screen
 * open. It conflicts only with itself.
 */
package com.dorlefen.seeinthedark.util;

import com.dorlefen.seeinthedark.item.NightVisionGogglesItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.settings.IKeyConflictContext;

import org.jetbrains.annotations.NotNull;

public class GogglesKeyConflictContext implements IKeyConflictContext {
    @Override
    public boolean isActive() {
        LocalPlayer player = Minecraft.getInstance().player;

        if(player == null) {
            return false;
        }

        if(NightVisionGogglesItem.getEquippedStatic(player).isEmpty()) {
            return false;
        }

        return Minecraft.getInstance().screen == null;
    }

    @Override
    public boolean conflicts(@NotNull IKeyConflictContext other) {
        // Identity comparison means bindings in any other context never clash with these keys.
        return this == other;
    }
}
