/*
 * Every test but the last runs in one TARDIS claimed by the owner, with the stranger inside too.
 * Entities are spawned beside the owner, and the tests read the chat lines and the payloads that
 * TestHost recorded per player and channel.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.api.registry.MyBlocks;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.world.entity.tardis.TardisConsoleEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.level.block.state.TardisConsole;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.Console;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J19 and J20: the console and door entities in a TARDIS interior, and a console monitor block. */
class ConsoleAndDoorTest {
    static class_3222 owner;
    static class_3222 stranger;
    static TardisEntity tardis;
    static class_3218 inside;

    @BeforeAll
    static void claimAndGoInside() {
        owner = TestHost.join("Pilot1");
        stranger = TestHost.join("Stowaway");
        tardis = TestHost.claim(owner);
        TestHost.goInside(owner, tardis);
        TestHost.goInside(stranger, tardis);
        inside = owner.method_14220();
    }

    /**
     * Skips the fields written ahead of the console menu in the OPEN_TARDIS_GUI payload (a varint,
     * two strings, a boolean, a varint, a string and three varints) and returns the next string.
     * The reads must follow the writer's order exactly, or a wrong field comes back or the buffer
     * runs out.
     */
    private static String menu(class_2540 buf) {
        buf.method_10816();
        buf.method_19772();
        buf.method_19772();
        buf.readBoolean();
        buf.method_10816();
        buf.method_19772();
        buf.method_10816();
        buf.method_10816();
        buf.method_10816();
        return buf.method_19772();
    }

    @Test
    void consoleOpensTheConsoleScreenForTheOwnerAndTheStylePickerWhenSneaking() {
        TardisConsoleEntity console = TestHost.spawn(MyEntityTypes.TARDIS_CONSOLE, inside, owner.method_23317() + 3, owner.method_23318(), owner.method_23321() + 3);
        Console.useEntity(owner, console);
        // The console menu is expected to read "main", the default for a TARDIS that has not
        // picked one.
        assertEquals("main", menu(TestHost.payloads(owner, MyNetworkingConstants.OPEN_TARDIS_GUI).get(0)));

        // Sneaking switches the use to the style picker, whose payload starts with the kind
        // "console", the console's entity id and "tardis"; sneaking is switched off again so later
        // uses are plain.
        owner.method_5660(true);
        Console.useEntity(owner, console);
        owner.method_5660(false);
        class_2540 selector = TestHost.payloads(owner, MyNetworkingConstants.OPEN_ENTITY_SELECTOR).get(0);
        assertEquals(List.of("console", console.method_5628(), "tardis"), List.of(selector.method_19772(), selector.method_10816(), selector.method_19772()));

        // The stranger gets the build refusal and no console screen.
        Console.useEntity(stranger, console);
        assertEquals(List.of("[BlueBox] You cannot build within this tardis!"), TestHost.chat(stranger));
        assertTrue(TestHost.payloads(stranger, MyNetworkingConstants.OPEN_TARDIS_GUI).isEmpty());

        class_2338 monitor = owner.method_24515().method_10069(2, 0, 0);
        inside.method_8501(monitor, MyBlocks.block1963Monitor.method_9564());
        Console.useBlock(owner, monitor);
        // The monitor block is expected to leave exactly one OPEN_TARDIS_GUI payload for the owner
        // at this point.
        assertEquals(1, TestHost.payloads(owner, MyNetworkingConstants.OPEN_TARDIS_GUI).size());
    }

    @Test
    void doorOpensItselfOrItsTardisAndOffersTheStylePicker() {
        TardisDoorEntity loose = TestHost.spawn(MyEntityTypes.TARDIS_DOOR, inside, owner.method_23317() - 3, owner.method_23318(), owner.method_23321() + 3);
        Console.useEntity(owner, loose);
        assertTrue(loose.isOpen());

        // Once marked connected, the door toggles its TARDIS instead; comparing with wasOpen keeps
        // the check true whichever state the TARDIS started in.
        loose.connectedTardis = true;
        boolean wasOpen = tardis.isOpen();
        Console.useEntity(owner, loose);
        assertEquals(!wasOpen, tardis.isOpen());

        // A sneaking stranger is refused, while a sneaking owner gets the picker with the kind
        // "door".
        stranger.method_5660(true);
        Console.useEntity(stranger, loose);
        stranger.method_5660(false);
        assertEquals(List.of("[BlueBox] You cannot build within this tardis!"), TestHost.chat(stranger));
        owner.method_5660(true);
        Console.useEntity(owner, loose);
        owner.method_5660(false);
        assertEquals("door", TestHost.payloads(owner, MyNetworkingConstants.OPEN_ENTITY_SELECTOR).get(0).method_19772());
    }

    @Test
    void stylePickerPacketsChangeOnlyTheSendersOwnDoorsAndConsoles() {
        TardisConsoleEntity console = TestHost.spawn(MyEntityTypes.TARDIS_CONSOLE, inside, owner.method_23317() + 5, owner.method_23318(), owner.method_23321());
        // Neither a remove nor a style change from the stranger touches the owner's console: it
        // stays alive and keeps CAPALDI.
        TestHost.send(stranger, MyNetworkingConstants.SELECT_ENTITY, "remove", console.method_5628(), "tardis");
        TestHost.send(stranger, MyNetworkingConstants.SELECT_ENTITY, "hellbent", console.method_5628(), "tardis");
        assertFalse(console.method_31481());
        assertEquals(TardisConsole.CAPALDI, console.getState());

        // Even the owner's remove request naming the TARDIS itself leaves it alive.
        TestHost.send(owner, MyNetworkingConstants.SELECT_ENTITY, "remove", tardis.method_5628(), "earth");
        assertFalse(tardis.method_31481());
    }

    @Test
    void doorOutsideATardisIsNotConnected() {
        class_3222 walker = TestHost.join("DoorWalker");
        // In a fresh player's own world, outside any TARDIS, the door stays shut and says that it
        // has no TARDIS.
        TardisDoorEntity door = TestHost.spawn(MyEntityTypes.TARDIS_DOOR, walker.method_14220(), walker.method_23317() + 2, 64, walker.method_23321());
        Console.useEntity(walker, door);
        assertFalse(door.isOpen());
        assertEquals(List.of("[BlueBox] This door doesn't seem to be connected to a tardis..."), TestHost.chat(walker));
    }
}
