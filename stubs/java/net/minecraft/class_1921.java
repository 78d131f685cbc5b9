// Stand-in for Minecraft's RenderLayer: a render phase drawn with a vertex format; the stock layers the mod names.
package net.minecraft;

import java.util.Optional;

public class class_1921 extends class_4668 {
    private static final class_1921 SOLID = stock("solid");
    private static final class_1921 CUTOUT = stock("cutout");
    private static final class_1921 TRANSLUCENT = stock("translucent");
    private static final class_1921 END_PORTAL = stock("end_portal");

    /**
     * Only the name and both actions are kept; Minecraft also keeps the format, draw mode, buffer
     * size and both flags.
     */
    public class_1921(String name, class_293 vertexFormat, class_293.class_5596 drawMode, int expectedBufferSize, boolean hasCrumbling, boolean translucent, Runnable startAction, Runnable endAction) {
        super(name, startAction, endAction);
    }

    private static class_1921 stock(String name) {
        return new class_1921(name, class_290.field_1590, class_293.class_5596.field_27382, 256, false, false, () -> {}, () -> {});
    }

    public static class_1921 method_23577() {
        return SOLID;
    }

    public static class_1921 method_23581() {
        return CUTOUT;
    }

    public static class_1921 method_23583() {
        return TRANSLUCENT;
    }

    public static class_1921 method_23574() {
        return END_PORTAL;
    }

    public Optional<class_1921> method_23289() {
        return Optional.empty();
    }

    public boolean method_24295() {
        return false;
    }
}
