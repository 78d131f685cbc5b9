/*
 * Registers client receivers that turn server packets into screen changes and one camera change.
 * Each receiver decodes its payload from the buffer straight away. It then hands a task to
 * client.execute, so the screen is built on the client thread from the decoded values. Console
 * menu packets go through openLastConsoleGui, which picks a screen by menu name and, for the
 * chameleon menu, by the page stored in BlueBoxClient for that TARDIS id.
 */
package com.cytelin.bluebox.network.packet.s2c;

import com.cytelin.bluebox.BlueBoxClient;
import com.cytelin.bluebox.client.gui.screens.ConsoleSelectorScreen;
import com.cytelin.bluebox.client.gui.screens.DoorSelectorScreen;
import com.cytelin.bluebox.client.gui.screens.console.ArchivesScreen;
import com.cytelin.bluebox.client.gui.screens.console.ChameleonScreen;
import com.cytelin.bluebox.client.gui.screens.console.ChameleonScreen2;
import com.cytelin.bluebox.client.gui.screens.console.FlightScreen;
import com.cytelin.bluebox.client.gui.screens.console.MonitorScreen;
import com.cytelin.bluebox.client.gui.screens.console.PlanetScreen;
import com.cytelin.bluebox.client.gui.screens.console.SettingsScreen;
import com.cytelin.bluebox.client.gui.screens.console.TardisScreen;
import com.cytelin.bluebox.client.gui.screens.console.TeleportScreen;
import com.cytelin.bluebox.client.gui.screens.console.WaypointScreen;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiFlight;
import com.cytelin.bluebox.network.packet.utils.SettingsScreenData;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_5498;

public class GuiPackets {
    public static void registerPackets() {
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.OPEN_TARDIS_GUI, (client, handler, buf, responseSender) -> {
            // The buffer is decoded in the receiver, not inside the deferred task, so only the
            // finished ConsoleGuiData object is captured by the task.
            final ConsoleGuiData consoleGuiData = new ConsoleGuiData(buf);
            client.execute(() -> GuiPackets.openLastConsoleGui(client, consoleGuiData));
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.OPEN_FLIGHT_GUI, (client, handler, buf, responseSender) -> {
            final ConsoleGuiFlight flightData = new ConsoleGuiFlight(buf);
            client.execute(() -> client.method_1507(new FlightScreen(flightData)));
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.OPEN_SETTINGS_GUI, (client, handler, buf, responseSender) -> {
            final SettingsScreenData settingsData = new SettingsScreenData(buf);
            client.execute(() -> client.method_1507(new SettingsScreen(settingsData)));
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.OPEN_WAYPOINT_GUI, (client, handler, buf, responseSender) -> {
            // Reads must follow the sender's order: a count read with method_10816, then one
            // string of names. Reading them out of order would misalign every later value.
            final int numWaypoints = buf.method_10816();
            final String waypointNames = buf.method_19772();
            final int locationsVisited = 0;
            client.execute(() -> client.method_1507(new WaypointScreen(numWaypoints, waypointNames, locationsVisited)));
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.DISABLE_CLOUDS, (client, handler, buf, responseSender) -> {
            client.execute(() -> {
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.ENABLE_CLOUDS, (client, handler, buf, responseSender) -> {
            client.execute(() -> {
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SET_THIRD_PERSON, (client, handler, buf, responseSender) -> {
            client.execute(() -> {
                // No buffer content is read, so the packet carries only its channel; the value
                // class_5498.field_26665 is applied through field_1690.
                client.field_1690.method_31043(class_5498.field_26665);
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.OPEN_ENTITY_SELECTOR, (client, handler, buf, responseSender) -> {
            // Three values are read in a fixed order: selector kind, entity id, dimension string.
            final String entitySelector = buf.method_19772();
            final int entity_id = buf.method_10816();
            final String dim = buf.method_19772();
            client.execute(() -> {
                // The match is exact and case-sensitive. Any kind other than "door" or "console"
                // is read in full but opens nothing, and the current screen stays as it is.
                switch (entitySelector) {
                    case "door" -> client.method_1507(new DoorSelectorScreen(entity_id, dim));
                    case "console" -> client.method_1507(new ConsoleSelectorScreen(entity_id, dim));
                }
            });
        });
    }

    private static void openLastConsoleGui(class_310 client, ConsoleGuiData data) {
        // Fetches the per-TARDIS screen state kept on the client, keyed by the id in the packet;
        // only the chameleon branch reads it.
        var screenData = BlueBoxClient.getConsoleScreenData(data.getTardis_id());
        // Menu names are matched exactly. An unlisted name falls through and no screen is opened;
        // flight and settings screens arrive on their own channels instead.
        switch (data.getMenu()) {
            case "main" -> client.method_1507(new TardisScreen(data));
            case "chameleon" -> {
                // The chameleon menu reopens on the page last stored for this TARDIS. A stored
                // page of 2 gives ChameleonScreen2, and any other value, such as 1 or 0, gives
                // ChameleonScreen.
                if (screenData.getChameleonPage() == 2) {
                    client.method_1507(new ChameleonScreen2(data));
                } else {
                    client.method_1507(new ChameleonScreen(data));
                }
            }
            case "teleport" -> client.method_1507(new TeleportScreen(data));
            case "planet" -> client.method_1507(new PlanetScreen(data));
            case "monitor" -> client.method_1507(new MonitorScreen(data));
            case "archives" -> client.method_1507(new ArchivesScreen(data));
        }
    }
}
