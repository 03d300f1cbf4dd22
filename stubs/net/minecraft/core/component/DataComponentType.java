// Stand-in for Minecraft, its own builder: saving and syncing are not modelled.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;

public final class DataComponentType<T> {
    public static <T> DataComponentType<T> builder() {return new DataComponentType<>();}

    public DataComponentType<T> persistent(Codec<T> codec) {return this;}

    public DataComponentType<T> networkSynchronized(StreamCodec<? super ByteBuf, T> codec) {return this;}

    public DataComponentType<T> build() {return this;}
}
