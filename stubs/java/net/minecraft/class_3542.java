// Stand-in for Minecraft's string-identifiable interface (the name a value is saved and shown by).
package net.minecraft;

public interface class_3542 {
    String method_15434();
}
