/*
 * Tests how a pilot rides a TARDIS from the client's side, using the shared TestClient to drive
 * the server and client in step. The private fly helper opens a console, takes the TARDIS into
 * flight and returns it. The toggleMode helper opens the Flight screen from the saddle and clicks
 * the mode toggle. The test methods then check the height keys, what each flight mode does to the
 * doors, perspective and camera, and the disconnect cleanup.
 */
package com.cytelin.bluebox.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.BlueBoxClient;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.client.gui.screens.console.FlightScreen;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_442;
import net.minecraft.class_5498;

import org.junit.jupiter.api.Test;

/** J22 and J42: the keys while riding a TARDIS, the flight modes with their doors, camera and field of view, and what a disconnect clears. */
class RidingTest {
    /** The player takes its TARDIS into flight from the Flight screen; no screen is left open. */
    private static TardisEntity fly() {
        TestClient.openConsole();
        TestClient.ring("Flight");
        TestClient.click("Enter Flight");
        // Six ticks give the server time to start the flight before the assertion checks that the
        // player's method_5854 is the player's TARDIS.
        TestClient.tick(6);
        TardisEntity tardis = TestClient.tardis();
        assertSame(tardis, TestClient.player().method_5854());
        return tardis;
    }

    @Test
    void keysWhileRidingReopenTheConsoleAndFlyUpAndDown() {
        class_310 client = TestClient.client();
        class_315 keys = client.field_1690;
        TestClient.openConsole();
        // The key is tried after openConsole has put the player inside, on foot, so the assertion
        // shows it opens nothing there.
        client.method_1507(null);
        TestClient.press(keys.field_1822, 1);
        assertNull(TestClient.screen(), "on foot the inventory key opens no console screen");
        TardisEntity tardis = fly();
        TestClient.press(keys.field_1822, 1);
        assertSame(FlightScreen.class, TestClient.screen().getClass());
        assertTrue(TestClient.labels().contains("Exit Flight"));
        TestClient.screen().keyPressed(256);

        double y = tardis.method_23318();
        // press holds for 10 ticks and then ticks 11 times, so the last tick comes after release;
        // the TARDIS must have risen by more than 2 in that time.
        TestClient.press(keys.field_1903, 10);
        assertTrue(tardis.method_23318() > y + 2, "rose from " + y + " to " + tardis.method_23318());
        assertFalse(tardis.getFlyEffect(), "the key let go");
        // Twenty ticks pass with no key held before the starting height for the descent is read.
        TestClient.tick(20);
        y = tardis.method_23318();
        TestClient.press(keys.field_1832, 10);
        assertTrue(tardis.method_23318() < y - 2, "sank from " + y + " to " + tardis.method_23318());
        // The server's TARDIS height must match, within 1e-9, the height of method_5854 on the
        // client's own player.
        assertEquals(client.field_1724.method_5854().method_23318(), tardis.method_23318(), 1e-9, "the client's copy follows");
    }

    /** While riding, the pilot opens the Flight screen with the inventory key and toggles the mode on the TARDIS preview. */
    private static void toggleMode() {
        TestClient.press(TestClient.client().field_1690.field_1822, 1);
        // Clicks the first widget labelled "None", which is the mode toggle on the preview.
        TestClient.click(TestClient.widgets("None").get(0));
        TestClient.screen().keyPressed(256);
        // keyPressed does not tick, so two ticks follow to let the mode change and its effects
        // reach both sides.
        TestClient.tick(2);
    }

    @Test
    void battleModeChosenWhileRidingTurnsToThirdPersonRaisesTheCameraAndWidensTheView() {
        class_310 client = TestClient.client();
        TardisEntity tardis = fly();
        // Starting from leisure makes the first toggle go to battle; each toggle after that
        // switches between the two modes.
        tardis.setFlightMode("leisure");
        toggleMode();
        assertEquals("battle", tardis.getFlightMode());
        assertFalse(tardis.isOpen(), "battle mode closes the doors in flight");
        assertEquals(class_5498.field_26665, client.field_1690.getPerspective());
        assertEquals(1.2F, client.field_1724.method_3118());
        // In battle mode the camera sits 0.4 above the player; in leisure it returns to the
        // player's height.
        assertEquals(TestClient.player().method_23318() + 0.4, client.method_1560().method_23318(), 1e-6);
        toggleMode();
        assertEquals("leisure", tardis.getFlightMode());
        assertTrue(tardis.isOpen());
        assertEquals(class_5498.field_26664, client.field_1690.getPerspective());
        assertEquals(1.0F, client.field_1724.method_3118());
        assertEquals(TestClient.player().method_23318(), client.method_1560().method_23318(), 1e-6);

        // Toggling back to battle closes the doors, so leaving flight puts the pilot in the
        // "tardis" world rather than outside.
        toggleMode();
        TestClient.press(client.field_1690.field_1822, 1);
        TestClient.click("Exit Flight");
        TestClient.tick(3);
        assertEquals("tardis", DimUtil.getDimName(TestClient.player().field_6002), "with the doors closed the pilot goes back inside");
        // TestClient keeps the TARDIS in a static field, so leisure is restored for the tests that
        // share it.
        tardis.setFlightMode("leisure");
    }

    @Test
    void disconnectClearsTheConsoleScreenData() {
        TestClient.openConsole();
        assertFalse(BlueBoxClient.consoleScreenData.isEmpty());
        TestClient.client().method_18099();
        assertTrue(BlueBoxClient.consoleScreenData.isEmpty());
        assertSame(class_442.class, TestClient.screen().getClass());
        // After the disconnect, method_1562 is null, so client() connects again and later tests
        // find a joined client.
        TestClient.client();
    }
}
