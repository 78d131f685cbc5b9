// Stand-in for Minecraft's server chunk manager (chunks are not simulated; it hands on the data storage).
package net.minecraft;

public class class_3215 {
    private final class_26 persistentStateManager;

    public class_3215(class_26 persistentStateManager) {
        this.persistentStateManager = persistentStateManager;
    }

    public class_26 method_17981() {
        return persistentStateManager;
    }
}
