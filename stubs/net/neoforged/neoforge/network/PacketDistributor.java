// Stand-in for NeoForge: the one player is on both sides here.
package net.neoforged.neoforge.network;

import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    /**
     * Runs the handler at once on the calling thread, unlike NeoForge, which sends the packet and
     * handles it later on the server.
     */
    public static void sendToServer(CustomPacketPayload payload) {
        BiConsumer<CustomPacketPayload, IPayloadContext> server = PayloadRegistrar.TO_SERVER.get(payload.type());
        if (server == null) throw new IllegalStateException("Unregistered payload type " + payload.type().id());
        server.accept(payload, () -> Minecraft.getInstance().player);
    }
}
