/*
 * The caller's pose stack is shared with the rest of the entity's drawing, so every transform
 * applied here sits inside one push/pop pair. Otherwise the head offset would leak into whatever
 * is drawn after this item.
 */
package com.dorlefen.seeinthedark.compat.curios.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Draws worn goggles on the head as the vanilla head slot shows an item: head pose, then HEAD display.
 */
public class HeadCurioRenderer implements ICurioRenderer {
    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        matrixStack.pushPose();
        // If the parent model is not humanoid there is no head part to follow. The item is then
        // still drawn, but at the entity's unmoved pose rather than being skipped.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> model) model.head.translateAndRotate(matrixStack);
        // Seed 0 and NO_OVERLAY give a fixed, untinted draw. The level comes from the slot's
        // entity, and light is the packed value passed in by the caller.
        Minecraft.getInstance().getItemRenderer().renderStatic(stack, ItemDisplayContext.HEAD, light, OverlayTexture.NO_OVERLAY, matrixStack, renderTypeBuffer, slotContext.entity().level(), 0);
        // Popping here is what keeps later layers on this entity from inheriting the head
        // transform.
        matrixStack.popPose();
    }
}
