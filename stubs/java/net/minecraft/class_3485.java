// Stand-in for Minecraft's structure template manager: finds a template in the world's generated/ folder or in data/NS/structures/ on the classpath.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Optional;

public class class_3485 {
    private final File worldDirectory;

    public class_3485(File worldDirectory) {
        this.worldDirectory = worldDirectory;
    }

    public Optional<class_3499> method_15094(class_2960 id) {
        String path = id.method_12836() + "/structures/" + id.method_12832() + ".nbt";
        File generated = new File(worldDirectory, "generated/" + path);
        try (InputStream in = generated.isFile() ? Files.newInputStream(generated.toPath()) : getClass().getClassLoader().getResourceAsStream("data/" + path)) {
            return in == null ? Optional.empty() : Optional.of(class_3499.read(in));
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read structure " + id, e);
        }
    }
}
