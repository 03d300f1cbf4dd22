/*
 * During client setup, registers HeadCurioRenderer for the goggles item, so Curios draws the
 * goggles when they sit in a curio slot.
 */
package com.dorlefen.seeinthedark.compat.curios.client;

import com.dorlefen.seeinthedark.SeeintheDark;

import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

public class CuriosRendererRegistration {
    // register curio renderers
    public static void registerCuriosRenderers(FMLClientSetupEvent event) {CuriosRendererRegistry.register(SeeintheDark.NIGHT_VISION_GOGGLES_ITEM.get(), HeadCurioRenderer::new);}
}
