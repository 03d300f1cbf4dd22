// Stand-in for Mojang.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * These encode nothing here, unlike Mojang's, which read and write ints and booleans.
     */
    Codec<Integer> INT = new Codec<>() {};
    Codec<Boolean> BOOL = new Codec<>() {};
}
