// Stand-in for Minecraft's structure placement settings (mirror, rotation, entity handling).
package net.minecraft;

public class class_3492 {
    /**
     * Mirror and rotation are stored, but placement here ignores them, unlike Minecraft.
     */
    private class_2415 mirror = class_2415.field_11302;
    private class_2470 rotation = class_2470.field_11467;
    private boolean ignoreEntities;

    public class_3492 method_15125(class_2415 mirror) {
        this.mirror = mirror;
        return this;
    }

    public class_3492 method_15123(class_2470 rotation) {
        this.rotation = rotation;
        return this;
    }

    public class_3492 method_15133(boolean ignoreEntities) {
        this.ignoreEntities = ignoreEntities;
        return this;
    }

    public boolean method_15135() {
        return ignoreEntities;
    }
}
