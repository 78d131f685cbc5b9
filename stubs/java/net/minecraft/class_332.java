// Stand-in for Minecraft's drawing helper: textures are not drawn here.
package net.minecraft;

public abstract class class_332 {
    public void method_25302(class_4587 matrices, int x, int y, int u, int v, int width, int height) {
    }
}
