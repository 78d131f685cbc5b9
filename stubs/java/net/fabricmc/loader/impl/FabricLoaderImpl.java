// Stand-in for Fabric Loader's loader implementation: reads every fabric.mod.json on the classpath, knows the side, runs the entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class FabricLoaderImpl implements FabricLoader {
    private static final Logger LOGGER = LogManager.getLogger("FabricLoader");
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private final EnvType side = detectSide();
    /** fabric.mod.json contents by mod id, in classpath order. */
    private final Map<String, JsonObject> mods = new LinkedHashMap<>();
    private final Set<String> entrypointsRun = new HashSet<>();

    private FabricLoaderImpl() {
        try {
            Enumeration<URL> urls = FabricLoaderImpl.class.getClassLoader().getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    // When two files give the same id, the first found wins silently, with no
                    // version comparison or duplicate-mod error as Fabric Loader makes.
                    mods.putIfAbsent(mod.get("id").getAsString(), mod);
                }
            }
            // The host's own stand-in mods (no jar of their own here) list their fabric.mod.json contents in host-mods.json.
            urls = FabricLoaderImpl.class.getClassLoader().getResources("host-mods.json");
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement mod : JsonParser.parseReader(reader).getAsJsonArray()) {
                        mods.putIfAbsent(mod.getAsJsonObject().get("id").getAsString(), mod.getAsJsonObject());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LOGGER.info("Loading {} mods as {}: {}", mods.size(), side, String.join(", ", mods.keySet()));
    }

    /** -Dbluebox.side=client|server, else the launch command: client for "JAR client" or the client main class. */
    private static EnvType detectSide() {
        String side = System.getProperty("bluebox.side");
        if (side == null) {
            String[] command = System.getProperty("sun.java.command", "").trim().split("\\s+");
            boolean client = command[0].equals("net.minecraft.client.main.Main") || command.length > 1 && command[1].equals("client");
            side = client ? "client" : "server";
        }
        return EnvType.valueOf(side.toUpperCase());
    }

    @Override
    public boolean isModLoaded(String id) {
        // Only ids declared in the read files count, unlike Fabric Loader, which also answers true
        // for ids a mod provides and for built-in ones such as minecraft and java.
        return mods.containsKey(id);
    }

    @Override
    public EnvType getEnvironmentType() {
        return side;
    }

    /** The mixin configs of every mod that apply to the given side. */
    public List<String> getMixinConfigs(EnvType env) {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : mods.values()) {
            if (!mod.has("mixins")) continue;
            for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                if (entry.isJsonPrimitive()) {
                    configs.add(entry.getAsString());
                    continue;
                }
                JsonObject config = entry.getAsJsonObject();
                String environment = config.has("environment") ? config.get("environment").getAsString() : "*";
                if (environment.equals("*") || environment.equalsIgnoreCase(env.name())) {
                    configs.add(config.get("config").getAsString());
                }
            }
        }
        return configs;
    }

    /** Runs the "main" entrypoints, then the "client" or "server" ones; each kind runs once per JVM. */
    public void invokeEntrypoints(EnvType env) {
        invoke("main", ModInitializer.class, ModInitializer::onInitialize);
        if (env == EnvType.CLIENT) {
            invoke("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        } else {
            invoke("server", DedicatedServerModInitializer.class, DedicatedServerModInitializer::onInitializeServer);
        }
    }

    private synchronized <T> void invoke(String key, Class<T> type, Consumer<T> call) {
        if (!entrypointsRun.add(key)) return;
        for (JsonObject mod : mods.values()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                // The value is taken as a bare class name built through its no-argument
                // constructor and any "adapter" key is ignored; Fabric Loader also accepts
                // Class::field and Class::method references and other language adapters.
                String className = (entry.isJsonObject() ? entry.getAsJsonObject().get("value") : entry).getAsString();
                T instance;
                try {
                    instance = type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + key + " entrypoint " + className, e);
                }
                call.accept(instance);
            }
        }
    }
}
