// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM;

        /**
         * A new key is built on each call here, unlike Minecraft, which caches one per code; the
         * record's equality stands in for that.
         */
        public Key getOrCreate(int keyCode) {return new Key(this, keyCode);}
    }

    public record Key(Type type, int value) {}
}
