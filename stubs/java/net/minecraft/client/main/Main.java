// Stand-in for Minecraft's client main: an integrated server with the mods, one client player (-Dbluebox.player=NAME, default Player), the title screen, and the server's console lines plus screen, click, type, key, disconnect.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.api.EnvType;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_2378;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_5498;
import net.minecraft.class_746;
import net.minecraft.server.Console;
import net.minecraft.server.MinecraftServer;

public class Main {
    private static final List<String> CLIENT_LINES = List.of("screen", "click", "type", "key", "disconnect");

    /**
     * Unlike the game's main, this one ignores the arguments and opens no window. It starts an
     * integrated server and joins the client to it. Lines read from standard input then drive both
     * the server and the client.
     */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = net.minecraft.server.Main.startServer(EnvType.CLIENT);
        class_310 client = new class_310();
        client.connect(server, System.getProperty("bluebox.player", "Player"));
        Queue<String> lines = new ConcurrentLinkedQueue<>();
        Thread thread = new Thread(() -> client.run(server::method_3806, () -> {
            for (String line; (line = lines.poll()) != null; ) clientLine(client, line);
        }), "Render thread");
        thread.start();
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; server.method_3806() && (line = in.readLine()) != null; ) {
            String command = line;
            // A line whose first word is a client command goes to the queue, which the render
            // thread drains after each client tick. Any other line runs as a server console
            // command at the next server tick. The loop ends when input closes or the server
            // stops; then the server is stopped and the render thread is joined.
            if (CLIENT_LINES.contains(command.strip().split("\\s+")[0])) lines.add(command.strip());
            else net.minecraft.server.Main.runNextTick(server, () -> console.handle(command));
        }
        server.execute(server::stop);
        thread.join();
    }

    /** Runs one client line on the client thread, after a tick. */
    private static void clientLine(class_310 client, String line) {
        String[] words = line.split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        String name = client.field_1724 == null ? "Client" : client.field_1724.method_7334().getName();
        class_437 screen = client.currentScreen;
        switch (words[0]) {
            case "screen" -> printScreen(client, name);
            case "click" -> {
                class_339 widget = find(widgets(screen), arg);
                if (widget == null) {
                    System.out.println(name + ": no widget " + arg + " on this screen");
                    return;
                }
                client.mouseX = widget.field_22760 + widget.width / 2;
                client.mouseY = widget.field_22761 + widget.height / 2;
                screen.mouseClicked(client.mouseX, client.mouseY, 0);
            }
            case "type" -> {
                if (screen == null || !(screen.getFocused() instanceof class_342 field)) {
                    System.out.println(name + ": no text field is focused (click one first)");
                    return;
                }
                field.method_1852("");
                for (char c : arg.toCharArray()) screen.charTyped(c);
            }
            case "key" -> {
                String[] key = arg.split("\\s+");
                int ticks = key.length > 1 ? Integer.parseInt(key[1]) : 1;
                switch (key[0]) {
                    case "inventory" -> press(client, client.field_1690.field_1822, 69, ticks);
                    case "jump" -> press(client, client.field_1690.field_1903, 32, ticks);
                    case "sneak" -> press(client, client.field_1690.field_1832, 340, ticks);
                    case "escape" -> {
                        if (screen != null) screen.keyPressed(256);
                    }
                    default -> System.out.println(name + ": unknown key " + key[0] + " (inventory, jump, sneak, escape)");
                }
            }
            case "disconnect" -> client.method_18099();
        }
    }

    /** An open screen takes the key; else the key binding is held for the given ticks. */
    private static void press(class_310 client, class_304 binding, int keyCode, int ticks) {
        if (client.currentScreen != null) client.currentScreen.keyPressed(keyCode);
        else binding.press(ticks);
    }

    private static List<class_339> widgets(class_437 screen) {
        if (screen == null) return List.of();
        return screen.children().stream().filter(child -> child instanceof class_339).map(child -> (class_339) child).toList();
    }

    private static String label(class_339 widget) {
        return class_124.method_539(widget.method_25369().getString());
    }

    /** The widget with that label (ignoring case and formatting), else the one with that number. */
    private static class_339 find(List<class_339> widgets, String arg) {
        for (class_339 widget : widgets) if (label(widget).equalsIgnoreCase(arg)) return widget;
        if (arg.matches("\\d+") && Integer.parseInt(arg) >= 1 && Integer.parseInt(arg) <= widgets.size()) return widgets.get(Integer.parseInt(arg) - 1);
        return null;
    }

    private static void printScreen(class_310 client, String name) {
        class_437 screen = client.currentScreen;
        client.render();
        if (screen == null) {
            System.out.println(name + ": no screen open");
        } else {
            System.out.println(name + ": screen " + screen.getClass().getSimpleName() + " \"" + label(screen) + "\"");
            List<class_339> widgets = widgets(screen);
            for (int i = 0; i < widgets.size(); i++) {
                class_339 widget = widgets.get(i);
                String text = widget instanceof class_342 field ? " = \"" + field.method_1882() + "\"" + (field.method_20315() ? " (focused)" : "") : "";
                System.out.printf("%s:   %d %s%s [%s at %d,%d %dx%d%s]%n", name, i + 1, label(widget), text, widget.getClass().getSimpleName(),
                        widget.field_22760, widget.field_22761, widget.width, widget.height, widget.field_22763 ? "" : ", inactive");
            }
        }
        for (String text : client.field_1772.drawn) System.out.println(name + ":   text: " + text);
        class_746 player = client.field_1724;
        if (player == null) return;
        class_1297 vehicle = player.method_5854();
        class_1297 camera = client.method_1560();
        System.out.printf(Locale.ROOT, "%s:   player at %.1f %.1f %.1f in %s%s; camera at %.1f %.1f %.1f; %s person; fov %.0f%n", name,
                player.method_23317(), player.method_23318(), player.method_23321(), player.field_6002.method_27983().method_29177(),
                vehicle == null ? "" : ", riding " + class_2378.field_11145.method_10221(vehicle.method_5864()) + " " + vehicle.method_5628(),
                camera.method_23317(), camera.method_23318(), camera.method_23321(),
                client.field_1690.getPerspective() == class_5498.field_26664 ? "first" : "third", client.field_1690.fov * player.method_3118());
    }

    private static String label(class_437 screen) {
        return class_124.method_539(screen.getTitle().getString());
    }
}
