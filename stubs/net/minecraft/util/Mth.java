// Stand-in for Minecraft.
package net.minecraft.util;

public class Mth {
    public static int abs(int value) {return Math.abs(value);}

    public static int clamp(int value, int min, int max) {return Math.min(Math.max(value, min), max);}

    public static int color(float red, float green, float blue) {return Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);}
}
