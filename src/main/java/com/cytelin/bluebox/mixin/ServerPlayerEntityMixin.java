/*
 * Adds two behaviours to class_3222. A player cannot stop riding a TardisEntity while
 * method_5715() is true. On its second tick, each player instance writes its UUID and current name
 * to TardisDB.
 */
package com.cytelin.bluebox.mixin;

import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.mojang.authlib.GameProfile;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7428;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin extends class_1657 {

    @Shadow public abstract class_3218 method_14220();

    @Shadow public abstract void method_7353(class_2561 text, boolean actionBar);

    /**
     * Needed only so the class compiles against class_1657's constructor.
     */
    public ServerPlayerEntityMixin(class_1937 world, class_2338 pos, float yaw, GameProfile profile, class_7428 playerPublicKey) {
        super(world, pos, yaw, profile, playerPublicKey);
    }

    @Inject(method = "stopRiding", at = @At("HEAD"), cancellable = true)
    public void stopRiding(CallbackInfo ci) {
        // Cancelling at HEAD skips the whole dismount, so the player stays mounted.
        if (this.method_5854() instanceof TardisEntity && this.method_5715()) {
            ci.cancel();
        }
    }

    private int ticker = 0;
    @Inject(method = "tick", at = @At("HEAD"))
    public void tick(CallbackInfo ci) {
        // On the first call ticker goes from 0 to 1. The second call does the write and sets it to
        // 2, where it stays, so each instance writes once.
        if (ticker == 1) {
            String uuid = this.method_5845();
            String username = this.method_5477().getString();
            // An existing row only gets its name refreshed, so a renamed player is updated, not
            // duplicated.
            if (TardisDB.playerEntryExists(uuid)) {
                TardisDB.updatePlayerUsername(uuid, username);
            } else {
                TardisDB.addPlayerEntry(uuid, username);
            }
        }
        if (ticker < 2) ticker++;
    }

    @Shadow public class_1937 method_37908() {
        return this.method_14220();
    }

}
