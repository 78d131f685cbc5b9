// Stand-in for Minecraft's server: its worlds (overworld, nether, end and each data/*/dimension file), players, commands, lifecycle events and tick.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.jar.JarEntry;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2165;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_3485;
import net.minecraft.class_5321;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Nullable;

public class MinecraftServer implements class_2165, Executor {
    private static final Logger LOGGER = LogManager.getLogger("Server");
    private final File worldDirectory;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_3485 structureManager;
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private class_2170 commandManager;
    private Thread serverThread;
    private int field_4572;
    private volatile boolean running;

    public MinecraftServer(File worldDirectory) {
        this.worldDirectory = worldDirectory;
        this.structureManager = new class_3485(worldDirectory);
    }

    /** Registers the commands, makes the worlds and fires the lifecycle events, on the calling thread. */
    public void start() {
        serverThread = Thread.currentThread();
        commandManager = new class_2170(class_2170.class_5364.field_25420);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        // Every world here is flat rather than generated. The overworld gets a fixed column of 128
        // layers: one of a first block, 124 of a second, 2 of a third and one of a fourth. The
        // nether and the end get only the first 125 of those layers.
        List<class_2680> flat = new ArrayList<>();
        flat.add(class_2246.field_9987.method_9564());
        flat.addAll(Collections.nCopies(124, class_2246.field_10340.method_9564()));
        flat.addAll(Collections.nCopies(2, class_2246.field_10566.method_9564()));
        flat.add(class_2246.field_10219.method_9564());
        addWorld(class_1937.field_25179, new File(worldDirectory, "data"), flat);
        addWorld(class_1937.field_25180, new File(worldDirectory, "DIM-1/data"), flat.subList(0, 125));
        addWorld(class_1937.field_25181, new File(worldDirectory, "DIM1/data"), flat.subList(0, 125));
        loadDimensionFiles();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
        running = true;
        LOGGER.info("Done: {} worlds in {}", worlds.size(), worldDirectory);
    }

    private void addWorld(class_5321<class_1937> key, File dataDirectory, List<class_2680> layers) {
        worlds.put(key, new class_3218(this, key, dataDirectory, List.copyOf(layers)));
    }

    /** A world for each data/NS/dimension/NAME.json: flat layers from its generator settings, or a void. */
    private void loadDimensionFiles() {
        try {
            Enumeration<URL> roots = getClass().getClassLoader().getResources("data/");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                List<String> files = new ArrayList<>();
                if (root.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) root.openConnection();
                    for (JarEntry entry : Collections.list(connection.getJarFile().entries())) files.add(entry.getName());
                } else {
                    Path base = Paths.get(root.toURI()).getParent();
                    try (var walk = Files.walk(base.resolve("data"))) {
                        walk.forEach(p -> files.add(base.relativize(p).toString().replace(File.separatorChar, '/')));
                    }
                }
                for (String name : files) {
                    String[] parts = name.split("/");
                    if (parts.length == 4 && parts[2].equals("dimension") && parts[3].endsWith(".json")) {
                        class_2960 id = new class_2960(parts[1], parts[3].substring(0, parts[3].length() - 5));
                        try (Reader reader = new InputStreamReader(getClass().getClassLoader().getResourceAsStream(name), StandardCharsets.UTF_8)) {
                            addWorld(class_5321.method_29179(class_2378.field_25298, id), new File(worldDirectory, "dimensions/" + id.method_12836() + "/" + id.method_12832() + "/data"), layersOf(JsonParser.parseReader(reader).getAsJsonObject()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<class_2680> layersOf(JsonObject dimension) {
        List<class_2680> layers = new ArrayList<>();
        JsonObject generator = dimension.getAsJsonObject("generator");
        if (generator != null && generator.has("settings") && generator.getAsJsonObject("settings").has("layers")) {
            JsonArray list = generator.getAsJsonObject("settings").getAsJsonArray("layers");
            for (JsonElement layer : list) {
                class_2680 state = class_2378.field_11146.method_10223(new class_2960(layer.getAsJsonObject().get("block").getAsString())).method_9564();
                layers.addAll(Collections.nCopies(layer.getAsJsonObject().get("height").getAsInt(), state));
            }
        }
        return layers;
    }

    public File getWorldDirectory() {
        return worldDirectory;
    }

    public boolean method_3806() {
        return running;
    }

    /** Runs the queued tasks, then ticks every world; mods hook the end of this. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        field_4572++;
        for (class_3218 world : List.copyOf(worlds.values())) world.method_18765(shouldKeepTicking);
    }

    public int method_3780() {
        return field_4572;
    }

    /** Runs at once on the server thread, else at the start of the next tick. */
    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == serverThread) task.run();
        else tasks.add(task);
    }

    public void stop() {
        if (!running) return;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        for (class_3222 player : List.copyOf(playerManager.method_14571())) player.field_13987.method_14367(class_2561.method_43470("Server closed"));
        running = false;
        LOGGER.info("Server stopped");
    }

    /** A player joins at the overworld spawn, with an offline UUID made from the name. */
    public class_3222 join(String name, class_2535 connection) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(this, method_30002(), new GameProfile(uuid, name), null);
        new class_3244(this, connection, player);
        playerManager.method_14570(connection, player);
        return player;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    @Nullable
    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_3485 method_27727() {
        return structureManager;
    }

    public class_2168 method_3739() {
        class_3218 overworld = method_30002();
        return new class_2168(this, overworld == null ? class_243.field_1353 : class_243.method_24953(overworld.method_43126()), overworld, "Server", this, null);
    }

    public void method_43496(class_2561 message) {
        method_9203(message);
    }

    @Override
    public void method_9203(class_2561 message) {
        LOGGER.info(class_124.method_539(message.getString()));
    }
}
