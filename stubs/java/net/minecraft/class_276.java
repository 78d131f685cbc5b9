// Stand-in for Minecraft's Framebuffer: an off-screen target of a size; nothing is drawn into it.
package net.minecraft;

public abstract class class_276 {
    public final int width;
    public final int height;

    protected class_276(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Deletes the target; it holds no GPU memory here. */
    public void method_1238() {
    }
}
