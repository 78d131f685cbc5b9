/*
 * Checks two server-side behaviours on the running test server. The first attaches a collecting
 * log4j appender to the root logger, runs /forceload add and remove, then logs one line through
 * the mod's logger. It expects that line alone to have reached the appender. The second calls
 * TeleportTardis.preTP twice: once toward (100, 64, -100) in space with a TARDIS, and once toward
 * (50, 64, 50) on earth with none. It then reads the chat each call leaves.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.network.packet.c2s.TeleportTardis;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.jupiter.api.Test;

/** J7: the log filter BlueBoxServer puts on the root logger, and the regions it defines. */
class FilterAndRegionsTest {
    @Test
    void forceloadFeedbackIsKeptOutOfTheLog() {
        TestHost.server();
        List<String> logged = new ArrayList<>();
        AbstractAppender appender = new AbstractAppender("test", null, null, true, null) {
            @Override
            public void append(LogEvent event) {
                logged.add(event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        Logger root = (Logger) LogManager.getRootLogger();
        root.addAppender(appender);
        try {
            TestHost.console("/forceload add 300 300");
            TestHost.console("/forceload remove 300 300");
            // This line is a control: it proves the appender does receive messages, so an empty
            // list for the forceload lines cannot come from an appender that sees nothing.
            BlueBox.LOGGER.info("Removed all force loaded chunks");
        } finally {
            // Removing the appender in finally keeps it off the shared root logger for later
            // tests, even when a command throws.
            root.removeAppender(appender);
        }
        assertEquals(List.of("Removed all force loaded chunks"), logged);
    }

    @Test
    void spawnRegionRefusesTeleportsAndInfoRegionWelcomes() {
        class_3222 player = TestHost.join("Visitor");
        TardisEntity tardis = TestHost.spawn(MyEntityTypes.TARDIS, player.method_14220(), 70.5, 64, 70.5);

        TeleportTardis.preTP(player, 100, 64, -100, 0, "space", false, tardis);
        assertEquals(List.of("[BlueBox] You may not teleport to that region!"), TestHost.chat(player));
        // A phase still at 0 shows the refused request left the TARDIS's flight state as it was.
        assertEquals(0, tardis.getTardisPhase());

        // Here the TARDIS argument is null, and the welcome text is matched by substring because
        // the rest of the message is not pinned.
        TeleportTardis.preTP(player, 50, 64, 50, 0, "earth", false, null);
        List<String> chat = TestHost.chat(player);
        assertTrue(chat.get(0).contains("Nice job!"), chat.toString());
    }
}
