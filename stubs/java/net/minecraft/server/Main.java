// Stand-in for Minecraft's dedicated server main: loads the mods, starts the server in the world folder, ticks it 20 times a second and reads console lines.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.FabricLoaderImpl;

public class Main {
    /** The world folder: -Dbluebox.world=PATH, run/world by default. */
    public static File worldDirectory() {
        return new File(System.getProperty("bluebox.world", "run/world"));
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        MinecraftServer server = startServer(EnvType.SERVER);
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; server.method_3806() && (line = in.readLine()) != null; ) {
            final String command = line;
            runNextTick(server, () -> console.handle(command));
        }
        server.execute(server::stop);
        waitForStop(server);
    }

    /** Loads the game's content and the mods, then starts a server ticking on its own thread. */
    public static MinecraftServer startServer(EnvType side) throws InterruptedException {
        Bootstrap.initialize();
        FabricLoaderImpl.INSTANCE.invokeEntrypoints(side);
        Bootstrap.logRegistered();
        MinecraftServer server = new MinecraftServer(worldDirectory());
        Thread thread = new Thread(() -> {
            server.start();
            while (server.method_3806()) {
                long next = System.currentTimeMillis() + 50;
                server.method_3748(() -> System.currentTimeMillis() < next);
                try {
                    Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "Server thread");
        thread.start();
        while (!server.method_3806() && thread.isAlive()) Thread.sleep(10);
        return server;
    }

    /** Runs a task at the start of the next tick and waits for that tick, so each console line gets a tick of its own. */
    public static void runNextTick(MinecraftServer server, Runnable task) throws InterruptedException {
        int tick = server.method_3780();
        server.execute(task);
        while (server.method_3806() && server.method_3780() <= tick) Thread.sleep(2);
    }

    private static void waitForStop(MinecraftServer server) throws InterruptedException {
        while (server.method_3806()) Thread.sleep(10);
    }
}
