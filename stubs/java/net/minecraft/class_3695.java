// Stand-in for Minecraft's profiler: sections are named but not timed.
package net.minecraft;

public class class_3695 {
    public void method_15396(String section) {
    }

    public void method_15405(String section) {
    }

    public void method_15407() {
    }
}
