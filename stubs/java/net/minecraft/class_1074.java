// Stand-in for Minecraft's translations: no language files are loaded, so a key stands for itself.
package net.minecraft;

public class class_1074 {
    public static String method_4662(String key, Object... args) {
        return key;
    }
}
