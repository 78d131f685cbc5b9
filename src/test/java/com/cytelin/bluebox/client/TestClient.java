package com.cytelin.bluebox.client;

import com.cytelin.bluebox.TestHost;

import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;

/**
 * One client joined to the test server as player "Client", started as the client main starts it
 * but driven on the test thread: each tick runs a server tick, then one pass of the client loop
 * (the packets it got, a client tick and a frame).
 */
final class TestClient {
    static final String NAME = "Client";
    private static final List<String> CHAT = new ArrayList<>();
    private static class_310 client;

    /** The client, connected (again, after a disconnect) and ticked once. */
    static synchronized class_310 client() {
        if (client == null) {
            try {
                System.setProperty("bluebox.world", Files.createTempDirectory("bluebox-client").resolve("world").toString());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            PrintStream out = System.out;
            System.setOut(new PrintStream(out, true) {
                @Override
                public void println(String line) {
                    if (line.startsWith(NAME + ": ")) CHAT.add(line.substring(NAME.length() + 2));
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

    /** Server and client ticks in step; interrupting ends the client loop's wait for the next 50 ms. */
    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            TestHost.tick(1);
            int[] passes = {1};
            client.run(() -> passes[0]-- > 0, Thread.currentThread()::interrupt);
            Thread.interrupted();
        }
    }

    /** The lines the player was shown (chat, and whatever else the client printed for it) since last asked. */
    static List<String> chat() {
        List<String> lines = new ArrayList<>(CHAT);
        CHAT.clear();
        return lines;
    }

    static class_437 screen() {
        return client.currentScreen;
    }

    /** The open screen's widgets with that label (formatting codes left out), in the order they take clicks. */
    static List<class_339> widgets(String label) {
        return screen().children().stream().filter(c -> c instanceof class_339 w && label(w).equals(label)).map(c -> (class_339) c).toList();
    }

    static List<String> labels() {
        return screen().children().stream().filter(c -> c instanceof class_339).map(c -> label((class_339) c)).toList();
    }

    static String label(class_339 widget) {
        return class_124.method_539(widget.method_25369().getString());
    }

    /** Clicks the middle of the only widget with that label, then ticks so that the answers arrive. */
    static void click(String label) {
        List<class_339> found = widgets(label);
        if (found.size() != 1) throw new AssertionError(found.size() + " widgets \"" + label + "\" in " + labels());
        click(found.get(0));
    }

    static void click(class_339 widget) {
        clickAt(widget.field_22760 + widget.width / 2, widget.field_22761 + widget.height / 2);
    }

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

    /** The text one frame draws with the mouse at (x, y). */
    static List<String> drawn(int x, int y) {
        client.mouseX = x;
        client.mouseY = y;
        client.render();
        return List.copyOf(client.field_1772.drawn);
    }
}
