// Stand-in for Minecraft: nothing is drawn here, so it keeps no pose.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public void pushPose() {}

    public void popPose() {}
}
