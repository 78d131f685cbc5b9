// Stand-in for Minecraft's clickable widget: a labelled box that is hovered, clicked and drawn (its label goes to the text renderer).
package net.minecraft;

public abstract class class_339 extends class_332 implements class_4068, class_364, class_6379 {
    public int field_22760;
    public int field_22761;
    public int width;
    public int height;
    public boolean field_22763 = true;
    public boolean visible = true;
    protected boolean hovered;
    protected boolean focused;
    private final class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        if (!visible) return;
        hovered = isMouseOver(mouseX, mouseY);
        method_25359(matrices, mouseX, mouseY, delta);
    }

    /** Draws the label in the middle; a hovered widget also draws its tooltip. */
    public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
        class_327 text = class_310.method_1551().field_1772;
        // Only the label is recorded in this stub, unlike Minecraft, which also draws the widget's
        // texture.
        text.method_30883(matrices, method_25369(), field_22760 + (width - text.method_27525(method_25369())) / 2, field_22761 + (height - 8) / 2, 0xFFFFFF);
        if (method_25367()) method_25352(matrices, mouseX, mouseY);
    }

    public void method_25352(class_4587 matrices, int mouseX, int mouseY) {
    }

    public boolean method_25367() {
        return hovered;
    }

    public boolean method_25370() {
        return focused;
    }

    public class_2561 method_25369() {
        return message;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return visible && mouseX >= field_22760 && mouseY >= field_22761 && mouseX < field_22760 + width && mouseY < field_22761 + height;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!field_22763 || button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        // No click sound is played in this stub, unlike Minecraft, which plays one before onClick.
        onClick();
        return true;
    }

    public void onClick() {
    }
}
