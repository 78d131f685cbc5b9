// Stand-in for Minecraft's persistent state manager: the world's data directory.
package net.minecraft;

import java.io.File;

public class class_26 {
    private final File field_17664;

    public class_26(File directory) {
        this.field_17664 = directory;
        directory.mkdirs();
    }
}
