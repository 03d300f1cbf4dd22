/*
 * Defines a network payload that carries a single flag saying whether night vision should be
 * turned on. Its TYPE id sits in the mod's namespace, and its codec writes and reads only that
 * boolean.
 */
package com.dorlefen.seeinthedark.network;

import com.dorlefen.seeinthedark.SeeintheDark;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public record NightVisionToggleData(boolean shouldEnable) implements CustomPacketPayload {
    /**
     * Identifies this payload when it is registered and sent, so the id must match on both sides.
     */
    public static final Type<NightVisionToggleData> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(SeeintheDark.MODID, "night_vision_toggle_data"));

    /**
     * Encodes the boolean through its accessor and decodes it straight into the record
     * constructor.
     */
    public static final StreamCodec<ByteBuf, NightVisionToggleData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, NightVisionToggleData::shouldEnable,
            NightVisionToggleData::new
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
