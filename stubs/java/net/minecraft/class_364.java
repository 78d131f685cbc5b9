// Stand-in for Minecraft's GUI element: something that takes mouse clicks and typed keys.
package net.minecraft;

public interface class_364 {
    default boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean charTyped(char chr) {
        return false;
    }

    default boolean keyPressed(int keyCode) {
        return false;
    }
}
