/*
 * Lets the player's night vision scale attribute raise the night vision scale used while the light
 * texture is rebuilt. The injection runs inside updateLightTexture, and it changes a local float
 * of that method through a reference. The new value is then used for the rest of that update.
 */
package com.dorlefen.seeinthedark.mixin;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalFloatRef;
import com.dorlefen.seeinthedark.SeeintheDark;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightTexture.class)
public class UpdateLightTextureMixin {
    /**
     * Shadowed so the injected code can reach the client player whose attribute is read.
     */
    @Shadow private Minecraft minecraft;

    /**
     * The slice starts after the getWaterVision call, so only a matching flicker assignment past
     * that point is targeted. Shifting AFTER lets that assignment finish before the scale local
     * with float ordinal 7 is replaced.
     */
    @Inject(
            method = "updateLightTexture",
            at = @At(value = "MIXINEXTRAS:EXPRESSION", shift = At.Shift.AFTER),
            slice = @Slice(
                    from = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;getWaterVision()F", shift = At.Shift.AFTER)
            )
    )
    @Definition(id = "blockLightRedFlicker", field = "Lnet/minecraft/client/renderer/LightTexture;blockLightRedFlicker:F")
    @Expression("? = this.blockLightRedFlicker + ?")
    private void modifyNightVisionScale(CallbackInfo ci, @Local(ordinal = 7) LocalFloatRef nightVisionScale) {
        // Taking the max means the attribute can only raise the night vision scale, never lower it
        // below vanilla's value.
        nightVisionScale.set(Math.max(nightVisionScale.get(), (float)this.minecraft.player.getAttributeValue(SeeintheDark.NIGHT_VISION_SCALE_ATTRIBUTE)));
    }
}
