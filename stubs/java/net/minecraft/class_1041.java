// Stand-in for Minecraft's window: a fixed framebuffer size (the GUI is laid out at half of it).
package net.minecraft;

public class class_1041 {
    public int method_4480() {
        return 854;
    }

    public int method_4507() {
        return 480;
    }
}
