// Stand-in for Minecraft's text field: focused by a click, typed into, capped at its maximum length; drawing records its text.
package net.minecraft;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    /** Background drawing is not done here. */
    public void method_1858(boolean drawsBackground) {
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String method_1882() {
        return text;
    }

    /** Cursor blinking: nothing to do here. */
    public void method_1865() {
    }

    public boolean method_20315() {
        return focused;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        focused = isMouseOver(mouseX, mouseY);
        return focused;
    }

    @Override
    public boolean charTyped(char chr) {
        if (!focused || !field_22763) return false;
        method_1852(text + chr);
        return true;
    }

    @Override
    public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
        textRenderer.method_30883(matrices, class_2561.method_43470(text), field_22760 + 4, field_22761 + (height - 8) / 2, 0xE0E0E0);
    }
}
