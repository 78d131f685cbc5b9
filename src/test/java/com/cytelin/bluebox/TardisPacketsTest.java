/*
 * Sends the panel's packets straight into the server's receivers. A count request is answered with
 * a var-int on the sync channel, and a summon with index 0 flies the player's TARDIS to where the
 * player stands.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** J27: the panel packets, which no screen of the mod sends. */
class TardisPacketsTest {
    @Test
    void panelCountsTardisesAndSummonsOne() {
        class_3222 player = TestHost.join("Panel1");
        TardisEntity tardis = TestHost.claim(player);
        TestHost.send(player, MyNetworkingConstants.GET_NUM_TARDIS);
        assertEquals(1, TestHost.payloads(player, MyNetworkingConstants.SYNC_PLAYER_NUM_TARDISES).get(0).method_10816());

        // The player moves 40 blocks east. Flight starts on its own thread, so awaitTakeOff polls
        // before ticking, and after 170 ticks the TARDIS's x, less 0.5, lies within 3 of the
        // player's.
        player.method_5808(tardis.method_23317() + 40, 64, tardis.method_23321(), 0, 0);
        TestHost.send(player, MyNetworkingConstants.SUMMON, 0);
        TestHost.awaitTakeOff(tardis);
        TestHost.tick(170);
        assertEquals(player.method_23317(), tardis.method_23317() - 0.5, 3);
    }
}
