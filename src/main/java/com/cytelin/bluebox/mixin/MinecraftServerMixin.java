/*
 * Runs after each server tick to drive deferred work: profile ticking, queued teleports and
 * mounts, and periodic cooldown, save and chunk jobs keyed off the shadowed counter field_4572.
 * Teleport and mount requests live in static lists on BlueBox. Each request is delayed a few
 * ticks, performed once and then marked done by nulling its player. The removeIf at the start of
 * the next tick drops it, so nothing is removed while the loops iterate.
 */
package com.cytelin.bluebox.mixin;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.data.DataManager;
import com.cytelin.bluebox.data.PlayerCooldowns;
import com.cytelin.bluebox.data.TeleportLoc;
import com.cytelin.bluebox.utils.ChunksUtil;
import com.cytelin.bluebox.utils.MountReq;
import com.cytelin.bluebox.utils.PlayerUtil;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.data.database.TardisManager;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class MinecraftServerMixin {

    @Shadow private int field_4572;

    @Inject(method = "tick", at = @At("TAIL"))
    private void tick(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        DataManager.tickProfiles();

        BlueBox.teleportRequests.removeIf(request -> request.getPlayer() == null);
        if (!BlueBox.teleportRequests.isEmpty()) {
            for (TeleportLoc request : BlueBox.teleportRequests) {
                // A request starting at ticks 0 is skipped on two ticks (ticks becomes 1, then 2)
                // and handled on the third.
                if (request.ticks < 2) {
                    request.ticks++;
                    continue;
                }
                class_3222 player = BlueBoxAPI.server.method_3760().method_14602(request.getPlayer());
                if (player != null) {
                    PlayerUtil.teleport(player, request.x, request.y, request.z, request.yaw, request.pitch, request.dim);
                }
                // The destination exterior is force-unloaded even when the player was not found,
                // and the request is retired either way.
                TardisManager.forceUnloadExterior(DimUtil.getWorldFromName(request.dim), request.x, request.z);
                request.setPlayer(null);
            }
        }
        BlueBox.mountRequests.removeIf(request -> request.getPlayer() == null);
        if (!BlueBox.mountRequests.isEmpty()) {
            for (MountReq request : BlueBox.mountRequests) {
                // Mount requests wait the same way, but for five ticks (tick 0 to 4).
                if (request.tick < 5) {
                    request.tick++;
                    continue;
                }
                class_3222 player = BlueBoxAPI.server.method_3760().method_14602(request.getPlayer());
                if (player == null) {
                    request.setPlayer(null);
                    continue;
                }
                class_1297 mount = player.method_14220().method_14190(request.getMount());
                // An unfound mount leaves the request in place, so it is retried on every later
                // tick until the entity is found or the player is gone.
                if (mount == null) {
                    continue;
                }
                player.method_5804(mount);
                // Only "leisure" mode opens the door and turns on end-portal rendering. Every
                // other mode forces it closed, and portals are removed in both cases.
                if (mount instanceof TardisEntity tardis) {
                    if (tardis.isOpen()) {
                        TardisUtil.attemptOpen(tardis);
                    }
                    if (tardis.getFlightMode().equals("leisure")) {
                        tardis.setRenderEndPortals(true);
                        tardis.setOpen(true);
                    } else {
                        tardis.setOpen(false);
                    }
                    tardis.removePortals();
                }
                request.setPlayer(null);
            }
        }
        // If field_4572 advances by one per tick at 20 ticks per second, these run once a second
        // (cooldowns), every 5 minutes (6000, profile save) and every 30 minutes (36000,
        // force-loaded chunk cleanup).
        if (this.field_4572 % 20 == 0) {
            for (PlayerCooldowns cooldowns : BlueBox.playerCooldowns.values()) {
                cooldowns.decrementCooldowns();
            }
        }

        if (this.field_4572 % 6000 == 0) {
            DataManager.saveProfiles();
        }
        if (this.field_4572 % 36000 == 0) {
            ChunksUtil.removeAllForceLoaded();
        }
    }

}
