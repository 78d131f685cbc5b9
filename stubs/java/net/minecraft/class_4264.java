// Stand-in for Minecraft's pressable widget: a click presses it.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();

    @Override
    public void onClick() {
        method_25306();
    }
}
