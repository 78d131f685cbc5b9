/*
 * Handles two panel requests: one replies with how many TARDISes the player has, the other summons
 * a chosen one. Both read their input in the callback and do the database work on the server
 * thread.
 */
package com.cytelin.bluebox.network.packet.c2s;

import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.TardisManager;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;

public class TardisPanelPackets {

    public static void registerPackets() {
        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.GET_NUM_TARDIS, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> {
                int numTardis = TardisDB.getNumTardises(player.method_5845());
                // The reply carries only the count, in a new unpooled buffer sent on
                // SYNC_PLAYER_NUM_TARDISES.
                ServerPlayNetworking.send(player, MyNetworkingConstants.SYNC_PLAYER_NUM_TARDISES, new class_2540(Unpooled.buffer()).method_10804(numTardis));
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SUMMON, (server, player, handler, buf, responseSender) -> {
            int selectTardis = buf.method_10816();
            server.execute(() -> {
                // The exterior is looked up by player and the selected number; a null result skips
                // the summon without a message.
                TardisEntity tardisEntity = TardisManager.getTardisExteriorPanel(player.method_5845(), selectTardis);
                if (tardisEntity != null) TardisManager.attemptSummon(player, tardisEntity);
            });
        });
    }
}
