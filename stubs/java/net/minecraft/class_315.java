// Stand-in for Minecraft's game options: the key bindings, perspective, view distance and the few switches the client reads.
package net.minecraft;

import java.util.List;

public class class_315 {
    public final class_304 field_1822 = new class_304();
    public final class_304 field_1903 = new class_304();
    public final class_304 field_1832 = new class_304();
    public final List<class_304> keys = List.of(field_1822, field_1903, field_1832);
    public boolean field_21840;
    public boolean realmsNotifications = true;
    public int fov = 70;
    private final class_7172<Integer> viewDistance = new class_7172<>(12);
    private class_5498 perspective = class_5498.field_26664;

    public class_7172<Integer> method_42503() {
        return viewDistance;
    }

    public class_5498 getPerspective() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }
}
