// Stand-in for Minecraft's screen: a title and widgets that are laid out, drawn, ticked, clicked and typed into.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 extends class_332 implements class_4068, class_364 {
    private final class_2561 title;
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    private final List<class_4068> drawables = new ArrayList<>();
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 getTitle() {
        return title;
    }

    /** Opens (or resizes) the screen: the children are cleared and the screen lays itself out again. */
    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : drawables) drawable.method_25394(matrices, mouseX, mouseY, delta);
    }

    public void method_25393() {
    }

    public boolean method_25421() {
        return true;
    }

    /**
     * Draws nothing; Minecraft's screen fills its background with a dark gradient inside a world
     * and a dirt texture otherwise.
     */
    public void method_25420(class_4587 matrices) {
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T drawableElement) {
        drawables.add(drawableElement);
        return method_25429(drawableElement);
    }

    protected <T extends class_4068> T method_37060(T drawable) {
        drawables.add(drawable);
        return drawable;
    }

    protected <T extends class_364 & class_6379> T method_25429(T child) {
        children.add(child);
        return child;
    }

    protected void method_37067() {
        drawables.clear();
        children.clear();
    }

    public List<class_364> children() {
        return children;
    }

    public class_364 getFocused() {
        return focused;
    }

    /** The first child under the mouse takes the click and the focus. */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(children)) {
            if (child.mouseClicked(mouseX, mouseY, button)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean charTyped(char chr) {
        return focused != null && focused.charTyped(chr);
    }

    /** Escape (256) closes the screen; other keys go to the focused child. */
    @Override
    public boolean keyPressed(int keyCode) {
        // Escape closes even when method_25421 returns false, unlike Minecraft, which checks that
        // first.
        if (keyCode == 256) {
            field_22787.method_1507(null);
            return true;
        }
        return focused != null && focused.keyPressed(keyCode);
    }

    public void method_30901(class_4587 matrices, List<class_2561> lines, int mouseX, int mouseY) {
        // Draws bare lines with no tooltip box and no clamping to the screen edges, unlike
        // Minecraft's tooltips.
        for (int i = 0; i < lines.size(); i++) field_22793.method_30883(matrices, lines.get(i), mouseX + 12, mouseY - 12 + 10 * i, 0xFFFFFF);
    }

    public void method_25417(class_4587 matrices, List<? extends class_5481> lines, int mouseX, int mouseY) {
        for (int i = 0; i < lines.size(); i++) field_22793.method_30883(matrices, class_2561.method_43470(lines.get(i).text()), mouseX + 12, mouseY - 12 + 10 * i, 0xFFFFFF);
    }
}
