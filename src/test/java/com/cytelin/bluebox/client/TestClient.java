package com.cytelin.bluebox.client;

import com.cytelin.bluebox.TestHost;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.entity.tardis.TardisConsoleEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.server.Console;

/**
 * The client the client tests play: joined, as the client main joins it, to the test server as
 * player "Client", but driven on the test thread. A tick is a server tick, then one pass of the
 * client loop (the packets that came, a client tick, a frame), so packets both ways are handled
 * in order.
 */
final class TestClient {
    static final String NAME = "Client";
    private static final List<String> SHOWN = new ArrayList<>();
    private static class_310 client;
    private static TardisEntity tardis;
    private static TardisConsoleEntity console;

    /** The client, connected (again, after a disconnect). */
    static synchronized class_310 client() {
        if (client == null) {
            try {
                // The portal config is kept beside the world folder: a temporary one.
                System.setProperty("bluebox.world", Files.createTempDirectory("bluebox-client").resolve("world").toString());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // The client player prints what it is shown behind its name.
            System.setOut(new PrintStream(System.out, true) {
                @Override
                public void println(String line) {
                    if (line.startsWith(NAME + ": ")) SHOWN.add(line.substring(NAME.length() + 2));
                    super.println(line);
                }
            });
            client = new class_310();
        }
        if (client.method_1562() == null) {
            client.connect(TestHost.server(), NAME);
            tick(1);
        }
        return client;
    }

    /** The client's player on the server. */
    static class_3222 player() {
        client();
        return TestHost.server().method_3760().method_14566(NAME);
    }

    /** Server and client ticks in step; the interrupt ends the client loop's wait for its next 50 ms. */
    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            TestHost.tick(1);
            int[] passes = {1};
            client.run(() -> passes[0]-- > 0, Thread.currentThread()::interrupt);
            Thread.interrupted();
        }
    }

    /** What the player was shown (chat, and what else the client printed for it) since last asked. */
    static List<String> chat() {
        List<String> lines = List.copyOf(SHOWN);
        SHOWN.clear();
        return lines;
    }

    /** The player's TARDIS: claimed by a right-click beside the spawn the first time, found again after it changed worlds. */
    static TardisEntity tardis() {
        if (tardis == null) {
            tardis = TestHost.spawn(MyEntityTypes.TARDIS, TestHost.world("overworld"), 0.5, 64, 3.5);
            Console.useEntity(player(), tardis);
        } else if (tardis.method_31481()) {
            tardis = TardisUtil.getTardisEntity(tardis.method_5667());
        }
        return tardis;
    }

    /** The player, on foot in its TARDIS's interior, right-clicks a console there: the last console screen opens. */
    static void openConsole() {
        class_3222 player = player();
        player.method_5848();
        TestHost.goInside(player, tardis());
        class_3218 inside = player.method_14220();
        if (console == null || console.method_31481()) {
            console = TestHost.spawn(MyEntityTypes.TARDIS_CONSOLE, inside, player.method_23317() + 2, player.method_23318(), player.method_23321());
        }
        Console.useEntity(player, console);
        tick(1);
    }

    /** The client's copy of an entity of the server. */
    @SuppressWarnings("unchecked")
    static <T extends class_1297> T copy(T entity) {
        return (T) client.field_1687.method_8469(entity.method_5628());
    }

    static class_437 screen() {
        return client.currentScreen;
    }

    private static String label(class_339 widget) {
        return class_124.method_539(widget.method_25369().getString());
    }

    /** The labels of the open screen's widgets (formatting codes left out), in the order they take clicks. */
    static List<String> labels() {
        return screen().children().stream().filter(c -> c instanceof class_339).map(c -> label((class_339) c)).toList();
    }

    /** The open screen's widgets with that label. */
    static List<class_339> widgets(String label) {
        return screen().children().stream().filter(c -> c instanceof class_339 widget && label(widget).equals(label)).map(c -> (class_339) c).toList();
    }

    /** Clicks the only widget with that label. */
    static void click(String label) {
        List<class_339> found = widgets(label);
        if (found.size() != 1) throw new AssertionError(found.size() + " widgets \"" + label + "\" in " + labels());
        click(found.get(0));
    }

    /** Clicks a button of the console ring: the first widget with that label on every console screen. */
    static void ring(String menu) {
        click(widgets(menu).get(0));
    }

    /** Clicks the middle of the widget, as the client main's "click" line does. */
    static void click(class_339 widget) {
        clickAt(widget.field_22760 + widget.width / 2, widget.field_22761 + widget.height / 2);
    }

    /** Clicks there, then ticks once so that the answers arrive. */
    static void clickAt(int x, int y) {
        client.mouseX = x;
        client.mouseY = y;
        screen().mouseClicked(x, y, 0);
        tick(1);
    }

    /** Clicks the field with that label and types the text into it, as the client main's "type" line does. */
    static void type(String label, String text) {
        click(label);
        ((class_342) screen().getFocused()).method_1852("");
        for (char c : text.toCharArray()) screen().charTyped(c);
    }

    /** Holds a key for some ticks with no screen open, as the client main's "key" line does, and ticks until the answers arrive. */
    static void press(class_304 key, int ticks) {
        key.press(ticks);
        tick(ticks + 1);
    }

    /** The text one frame draws with the mouse at (x, y). */
    static List<String> drawn(int x, int y) {
        client.mouseX = x;
        client.mouseY = y;
        client.render();
        return List.copyOf(client.field_1772.drawn);
    }
}
