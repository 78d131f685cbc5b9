// Stand-in for Immersive Portals' config: the portal render depth, kept in config/immersive_portals.json beside the world folder.
package qouteall.imm_ptl.core.platform_specific;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.server.Main;

public class IPConfig {
    /** The config in use; portals are rendered while its maxPortalLayer is not 0. */
    public static IPConfig active = readConfig();

    public int maxPortalLayer = 1;

    private static File file() {
        return new File(Main.worldDirectory().getAbsoluteFile().getParentFile(), "config/immersive_portals.json");
    }

    public static IPConfig readConfig() {
        try {
            File file = file();
            return file.exists() ? new Gson().fromJson(Files.readString(file.toPath()), IPConfig.class) : new IPConfig();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfigFile() {
        try {
            File file = file();
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), new Gson().toJson(this), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onConfigChanged() {
        active = this;
    }
}
