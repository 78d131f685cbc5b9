// Stand-in for Minecraft's DiffuseLighting: the GUI entity lighting switches; there is no lighting to set.
package net.minecraft;

public final class class_308 {
    public static void method_34742() {
    }

    public static void method_24211() {
    }
}
