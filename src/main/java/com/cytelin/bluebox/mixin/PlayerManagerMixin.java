package com.cytelin.bluebox.mixin;

import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2535;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3324.class)
public class PlayerManagerMixin {

    /**
     * Runs at the end of onPlayerConnect, once a returning player rides again the vehicle he left
     * on. A player who joins in "battle" mode is sent
     * SET_THIRD_PERSON. This check uses method_5668, whereas the other mixins use method_5854.
     */
    @Inject(method = "onPlayerConnect", at = @At("TAIL"))
    public void onPlayerConnect(class_2535 connection, class_3222 player, CallbackInfo ci) {
        if (player.method_5765() && player.method_5668() instanceof TardisEntity) {
            if (((TardisEntity) player.method_5668()).getFlightMode().equals("battle")) {
                ServerPlayNetworking.send(player, MyNetworkingConstants.SET_THIRD_PERSON, PacketByteBufs.empty());
            }
        }
    }

}
