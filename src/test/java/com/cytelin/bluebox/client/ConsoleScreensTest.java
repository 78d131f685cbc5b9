/*
 * Opens the TARDIS console screens through TestClient and walks the console ring. Each test clicks
 * widgets by label or by index among the unlabeled "None" widgets, then checks the server-side
 * entity, the database or client config. Several tests change TARDIS settings and set them back
 * afterwards, so later tests start from the same values.
 */
package com.cytelin.bluebox.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.TestHost;
import com.cytelin.bluebox.api.registry.MyItems;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.client.gui.screens.ConsoleSelectorScreen;
import com.cytelin.bluebox.client.gui.screens.DoorSelectorScreen;
import com.cytelin.bluebox.client.gui.screens.console.ArchivesScreen;
import com.cytelin.bluebox.client.gui.screens.console.ChameleonScreen;
import com.cytelin.bluebox.client.gui.screens.console.ChameleonScreen2;
import com.cytelin.bluebox.client.gui.screens.console.FlightScreen;
import com.cytelin.bluebox.client.gui.screens.console.MonitorScreen;
import com.cytelin.bluebox.client.gui.screens.console.SettingsScreen;
import com.cytelin.bluebox.client.gui.screens.console.TardisScreen;
import com.cytelin.bluebox.client.gui.screens.console.TeleportScreen;
import com.cytelin.bluebox.client.gui.screens.console.WaypointScreen;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.entity.tardis.TardisConsoleEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;
import com.cytelin.bluebox.world.level.block.state.TardisConsole;
import com.cytelin.bluebox.world.level.block.state.TardisDoor;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.server.Console;

import org.junit.jupiter.api.Test;

import qouteall.imm_ptl.core.ClientWorldLoader;
import qouteall.imm_ptl.core.platform_specific.IPConfig;
import qouteall.imm_ptl.core.render.GuiPortalRendering;
import qouteall.imm_ptl.core.render.MyRenderHelper;

/** J32 to J34 and J37 to J40: the console screens, reached through the console ring, and the style pickers. */
class ConsoleScreensTest {
    /**
     * The ring labels in the order every console screen lists them first.
     */
    private static final List<String> RING = List.of("Main Menu", "Chameleon", "Flight", "Teleport", "Warps", "Settings", "Archives", "Monitor");

    /**
     * A closed screen is compared as null, so a check that expects null passes only when no screen
     * is open.
     */
    private static void assertScreen(Class<? extends class_437> type) {
        assertSame(type, TestClient.screen() == null ? null : TestClient.screen().getClass());
    }

    @Test
    void consoleRingLeadsToEveryScreenAndMainShowsTheTardis() {
        TestClient.openConsole();
        Map<String, Class<? extends class_437>> screens = Map.of("Chameleon", ChameleonScreen.class, "Flight", FlightScreen.class, "Teleport", TeleportScreen.class,
                "Warps", WaypointScreen.class, "Settings", SettingsScreen.class, "Archives", ArchivesScreen.class, "Monitor", MonitorScreen.class, "Main Menu", TardisScreen.class);
        // Each ring entry opens its screen, and every screen keeps the ring as its first eight
        // labels.
        for (String menu : RING) {
            TestClient.ring(menu);
            assertScreen(screens.get(menu));
            assertEquals(RING, TestClient.labels().subList(0, 8), menu);
        }
        // The main menu lists only the ring.
        TestClient.ring("Main Menu");
        assertEquals(RING, TestClient.labels());
        TardisEntity tardis = TestClient.tardis();
        String planet = DimUtil.getDimName(tardis.field_6002);
        // Main menu text shows the nickname, the planet with its first letter capitalised, and the
        // block coordinates.
        assertEquals(List.of(TardisDB.getTardisNick(tardis.method_5845()), "Planet: " + planet.substring(0, 1).toUpperCase() + planet.substring(1),
                "Coords: " + tardis.method_31477() + " " + tardis.method_31478() + " " + tardis.method_31479()), TestClient.drawn(213, 120));
        // Re-running init must rebuild the ring once, not append a second copy.
        TestClient.screen().init(TestClient.client(), 500, 300); // the window is resized
        assertEquals(RING, TestClient.labels());
    }

    @Test
    void chameleonPagesPreviewAChoiceAndConfirmItOnTheServer() {
        TestClient.openConsole();
        TestClient.ring("Chameleon");
        assertScreen(ChameleonScreen.class);
        TardisEntity tardis = TestClient.tardis();
        ChameleonCircuit before = tardis.getState();
        // Choosing a style only previews it on the page; the first unlabeled widget confirms it on
        // the server.
        TestClient.click("David Tennant");
        assertEquals("Type: tennant", TestClient.drawn(213, 120).get(1));
        assertEquals(before, tardis.getState());
        TestClient.click(TestClient.widgets("None").get(0));
        assertEquals(ChameleonCircuit.TENNANT, tardis.getState());

        // The third unlabeled widget leads to the second chameleon page, where the ninth confirms
        // and the eleventh leads back.
        TestClient.click(TestClient.widgets("None").get(2));
        assertScreen(ChameleonScreen2.class);
        TestClient.click("Pillar");
        TestClient.click(TestClient.widgets("None").get(0));
        assertEquals("Type: pillar", TestClient.drawn(213, 120).get(1), "an empty slot keeps the preview");
        TestClient.click(TestClient.widgets("None").get(8));
        assertEquals(ChameleonCircuit.PILLAR, tardis.getState());
        // Reopening Chameleon through the ring returns to the last page shown.
        TestClient.ring("Main Menu");
        TestClient.ring("Chameleon");
        assertScreen(ChameleonScreen2.class);
        TestClient.click(TestClient.widgets("None").get(10));
        assertScreen(ChameleonScreen.class);
        TestClient.ring("Chameleon");
        assertScreen(ChameleonScreen.class);
    }

    @Test
    void flightScreenSetsSpeedTogglesModeOverThePreviewAndEntersAndLeavesFlight() {
        TestClient.openConsole();
        TestClient.ring("Flight");
        TardisEntity tardis = TestClient.tardis();
        TestClient.click("Fast");
        assertEquals("fast", tardis.getFlightSpeed());
        TestClient.click("Slow");
        assertEquals("slow", tardis.getFlightSpeed());

        // The mode toggles by a click on the TARDIS preview, in the middle of the screen at any size.
        String mode = tardis.getFlightMode();
        // The toggle target sits at the screen centre, (160, 120) for 320×240. The original mode
        // is restored before flight starts.
        TestClient.screen().init(TestClient.client(), 320, 240);
        assertTrue(TestClient.drawn(160, 120).contains("click to toggle"));
        TestClient.clickAt(160, 120);
        assertEquals(mode.equals("leisure") ? "battle" : "leisure", tardis.getFlightMode());
        tardis.setFlightMode(mode);

        // Entering flight closes the screen, and six ticks later the player rides the TARDIS on
        // the server and on the client, with matching ids.
        TestClient.click("Enter Flight");
        assertNull(TestClient.screen());
        TestClient.tick(6);
        assertSame(tardis, TestClient.player().method_5854());
        assertEquals(tardis.method_5628(), TestClient.client().field_1724.method_5854().method_5628());
        assertTrue(tardis.isOpen(), "a leisure flight keeps the doors open");
        TestClient.press(TestClient.client().field_1690.field_1822, 1);
        // Exiting with the doors open leaves the player in the TARDIS's world, within 1 block of
        // it.
        TestClient.click("Exit Flight");
        TestClient.tick(3);
        assertNull(TestClient.player().method_5854());
        assertNull(TestClient.client().field_1724.method_5854());
        assertSame(tardis.field_6002, TestClient.player().field_6002, "with the doors open the pilot steps out beside the TARDIS");
        assertEquals(0, tardis.method_19538().method_1022(TestClient.player().method_19538()), 1);
    }

    @Test
    void settingsToggleOnTheServerAndRenderPortalsInTheConfig() {
        TestClient.openConsole();
        TestClient.ring("Settings");
        TardisEntity tardis = TestClient.tardis();
        boolean sounds = tardis.getSounds();
        boolean particles = tardis.getParticles();
        boolean locked = tardis.isLocked();
        // Each click toggles the setting on the server and reopens the screen, so a second click
        // reads the new value. The lock is set back afterwards.
        TestClient.click("Sounds");
        assertEquals(!sounds, tardis.getSounds());
        TestClient.click("Sounds");
        assertEquals(sounds, tardis.getSounds(), "the reopened screen shows the new value");
        TestClient.click("Particles");
        TestClient.click("Locked");
        assertEquals(List.of(!particles, !locked), List.of(tardis.getParticles(), tardis.isLocked()));
        tardis.setLocked(locked);

        // Render Portals sets maxPortalLayer to 0 and then back to 1, in both the active and the
        // saved config.
        TestClient.click("Render Portals");
        assertEquals(List.of(0, 0), List.of(IPConfig.active.maxPortalLayer, IPConfig.readConfig().maxPortalLayer));
        TestClient.click("Render Portals");
        assertEquals(List.of(1, 1), List.of(IPConfig.active.maxPortalLayer, IPConfig.readConfig().maxPortalLayer));
    }

    @Test
    void archivesPickAnInteriorThatArchiveConfirmPastes() {
        TestClient.openConsole();
        TestClient.ring("Archives");
        // Three clicks on the third widget and one on the second leave the Tennant interior
        // chosen. Chat is cleared so that only the confirm prompt is read.
        for (int i = 0; i < 3; i++) TestClient.click(TestClient.widgets("None").get(2));
        TestClient.click(TestClient.widgets("None").get(1));
        TestClient.chat();
        TestClient.click(TestClient.widgets("None").get(0));
        assertNull(TestClient.screen());
        assertEquals(List.of("Warning: this will ERASE your current tardis interior and replace it with tennant_interior", "Type /archive confirm to proceed!"),
                TestClient.chat().stream().map(line -> line.substring("[BlueBox] ".length())).toList());

        // /archive confirm moves the interior door to (1000, 103.5, slice start + 150) and starts
        // a 30-second cooldown, which refuses a second paste.
        TestHost.console(TestClient.NAME + " /archive confirm");
        TestClient.tick(1);
        int[] slice = TardisDB.getInteriorZ(TestClient.player().method_31479());
        assertArrayEquals(new double[]{1000, 103.5, slice[0] + 150}, TardisDB.getInteriorLoc(TestClient.tardis().method_5845()), "the tennant interior's door");
        assertEquals(30, BlueBox.playerCooldowns.get(TestClient.player().method_5667()).getArchiveCooldown());
        TestClient.openConsole();
        TestClient.click(TestClient.widgets("None").get(0));
        assertEquals(List.of("[BlueBox] You cannot paste an archive for 30 more seconds!"), TestClient.chat());
    }

    @Test
    void monitorShowsTheViewBesideTheTardis() {
        TestClient.openConsole();
        // The monitor renders the TARDIS's world from 3.5 blocks west, 3 up and 3 south of its
        // block position into the framebuffer that was last drawn, and the draw counter grows.
        int drawn = MyRenderHelper.drawn;
        TestClient.ring("Monitor");
        TardisEntity tardis = TestClient.tardis();
        assertSame(ClientWorldLoader.getWorld(tardis.field_6002.method_27983()), GuiPortalRendering.lastInfo.world());
        assertEquals(new class_243(tardis.method_31477() - 3.5, tardis.method_31478() + 3, tardis.method_31479() + 3.0), GuiPortalRendering.lastInfo.cameraPos());
        assertSame(GuiPortalRendering.lastFramebuffer, MyRenderHelper.lastDrawn);
        assertTrue(MyRenderHelper.drawn > drawn);
    }

    /**
     * Sneaking is on only for the single use, then it is reset and one tick runs before any
     * assertion.
     */
    private static void sneakUse(class_3222 player, class_1297 entity) {
        player.method_5660(true);
        Console.useEntity(player, entity);
        player.method_5660(false);
        TestClient.tick(1);
    }

    @Test
    void stylePickersRestyleDoorsAndConsolesAndRemoveGivesTheEggBack() {
        TestClient.openConsole();
        TestClient.screen().keyPressed(256);
        class_3222 player = TestClient.player();
        // Console and door stand 2 blocks west and east of the player, 3 blocks south.
        TardisConsoleEntity console = TestHost.spawn(MyEntityTypes.TARDIS_CONSOLE, player.method_14220(), player.method_23317() - 2, player.method_23318(), player.method_23321() + 3);
        TardisDoorEntity door = TestHost.spawn(MyEntityTypes.TARDIS_DOOR, player.method_14220(), player.method_23317() + 2, player.method_23318(), player.method_23321() + 3);
        sneakUse(player, console);
        assertScreen(ConsoleSelectorScreen.class);
        TestClient.screen().init(TestClient.client(), 500, 300); // the window is resized
        assertEquals(List.of("Capaldi", "Tennant", "Hellbent", "None", "Classic", "Retro", "Wooden", "Remove"), TestClient.labels());
        // "None" keeps the picker open, while a real style closes it and restyles the console.
        TestClient.click("None");
        assertScreen(ConsoleSelectorScreen.class);
        TestClient.click("Hellbent");
        assertNull(TestClient.screen());
        assertEquals(TardisConsole.HELLBENT, console.getState());

        sneakUse(player, door);
        assertScreen(DoorSelectorScreen.class);
        TestClient.click("Modern Door");
        assertEquals(TardisDoor.modern, door.getState());
        // The copy made through TestClient.copy keeps the door style.
        assertEquals(TardisDoor.modern, TestClient.copy(door).getState());
        sneakUse(player, door);
        TestClient.click("Remove");
        assertTrue(door.method_31481());
        // The hand slot is reset and the player is moved onto the removed door's spot, so the next
        // tick's pickup of the dropped egg can be seen in the hand.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.method_20620(door.method_23317(), door.method_23318(), door.method_23321());
        TestClient.tick(1);
        assertEquals(MyItems.DOOR_EGG, player.method_6047().method_7909(), "the dropped egg is picked up");
    }
}
