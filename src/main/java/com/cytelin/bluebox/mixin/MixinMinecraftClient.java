/*
 * Client hooks for flying a TardisEntity. Vertical input becomes a flight task string that is
 * applied locally and also sent to the server. In "battle" mode the camera is adjusted every
 * client tick. Each hook first checks that field_1724 exists and rides a TardisEntity, so none of
 * it acts on foot. Disconnecting clears BlueBoxClient.consoleScreenData.
 */
package com.cytelin.bluebox.mixin;

import com.cytelin.bluebox.BlueBoxClient;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.network.packet.c2s.FlightPackets;
import com.cytelin.bluebox.utils.CameraUtil;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MixinMinecraftClient {

    @Final @Shadow public class_315 field_1690;

    @Shadow public abstract @Nullable class_634 method_1562();
    @Shadow public abstract void method_1507(@Nullable class_437 screen);
    @Shadow @Nullable public class_746 field_1724;

    @Inject(method = "disconnect()V", at = @At("TAIL"))
    private void disconnect(CallbackInfo ci) {
        BlueBoxClient.consoleScreenData.clear();
    }

    /**
     * Injected at HEAD, so this runs before the rest of handleInputEvents.
     */
    @Inject(method = "handleInputEvents", at = @At("HEAD"))
    private void handleInputEvents(CallbackInfo ci) {
        if (field_1724 == null) {
            return;
        }

        if (!(field_1724.method_5854() instanceof TardisEntity)) {
            return;
        }

        if (field_1690.field_1822.method_1436()) {
            // OPEN_VEHICLE_GUI carries an empty payload; only the packet id matters.
            ClientPlayNetworking.send(MyNetworkingConstants.OPEN_VEHICLE_GUI, PacketByteBufs.empty());
        }

        // If both field_1903 and field_1832 fire together, neither "up" nor "down" is sent,
        // because each branch requires that the other key did not fire.
        if (field_1690.field_1903.method_1436() && !field_1690.field_1832.method_1436()) {
            // The task is applied locally first and then sent as a string, so the local entity
            // does not wait for the server round trip.
            setFlyAmpClientside("up");
            ClientPlayNetworking.send(MyNetworkingConstants.SET_FLIGHT_AMPLIFIER, new class_2540(Unpooled.buffer()).method_10814("up"));
        }

        if (field_1690.field_1832.method_1436() && !field_1690.field_1903.method_1436()) {
            setFlyAmpClientside("down");
            ClientPlayNetworking.send(MyNetworkingConstants.SET_FLIGHT_AMPLIFIER, new class_2540(Unpooled.buffer()).method_10814("down"));
        }

        // This uses method_1434, not method_1436, so "off" is sent and applied on every call while
        // neither key is down, not only once on release.
        if (!field_1690.field_1903.method_1434() && !field_1690.field_1832.method_1434()) {
            ClientPlayNetworking.send(MyNetworkingConstants.SET_FLIGHT_AMPLIFIER, new class_2540(Unpooled.buffer()).method_10814("off"));
            setFlyAmpClientside("off");
        }
    }

    /**
     * Looks up the TardisEntity again from field_1724's vehicle. If the player no longer rides
     * one, the task is dropped silently.
     */
    private void setFlyAmpClientside(String flightTask) {
        TardisEntity tardisEntity = null;
        if (field_1724.method_5765()) {
            if (field_1724.method_5854() instanceof TardisEntity) {
                tardisEntity = (TardisEntity) field_1724.method_5854();
            }
        }
        if (tardisEntity != null) {
            FlightPackets.applyFlightTask(tardisEntity, flightTask);
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    public void tick(CallbackInfo ci) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return;
        }
        // Returns early while method_1493() is true, leaving the camera untouched.
        if (class_310.method_1551().method_1493()) {
            return;
        }
        if (player.method_5765() && player.method_5854() instanceof TardisEntity) {
            if (((TardisEntity) player.method_5854()).getFlightMode().equals("battle")) {
                CameraUtil.modifyCamera();
            }
        }
    }

}
