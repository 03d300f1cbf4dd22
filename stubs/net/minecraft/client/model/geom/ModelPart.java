// Stand-in for Minecraft: nothing is drawn here.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

public class ModelPart {
    public void translateAndRotate(PoseStack poseStack) {}
}
