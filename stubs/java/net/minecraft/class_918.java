// Stand-in for Minecraft's item renderer: items are not drawn here.
package net.minecraft;

public class class_918 {
    public void method_27953(class_1799 stack, int x, int y) {
    }
}
