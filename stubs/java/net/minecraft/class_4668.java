// Stand-in for Minecraft's RenderPhase: a named pair of start and end actions, and the phase kinds render layers are built from.
package net.minecraft;

public class class_4668 {
    /**
     * Every stock phase here runs empty start and end actions, unlike Minecraft's, whose phases
     * set and reset GL state such as blending, depth testing and culling.
     */
    private static final Runnable NONE = () -> {
    };
    protected static final class_5942 field_29434 = new class_5942("shader_29434", NONE, NONE);
    protected static final class_5942 field_29446 = new class_5942("shader_29446", NONE, NONE);
    protected static final class_5942 field_29418 = new class_5942("shader_29418", NONE, NONE);
    protected static final class_4685 field_21364 = new class_4685("transparency_21364", NONE, NONE);
    protected static final class_4672 field_21348 = new class_4672("depth_test_21348", NONE, NONE);
    protected static final class_4672 field_21346 = new class_4672("depth_test_21346", NONE, NONE);
    protected static final class_4671 field_21344 = new class_4671("cull_21344", NONE, NONE);
    protected static final class_4676 field_21383 = new class_4676("lightmap_21383", NONE, NONE);
    protected static final class_4676 field_21384 = new class_4676("lightmap_21384", NONE, NONE);
    protected static final class_4679 field_21386 = new class_4679("overlay_21386", NONE, NONE);
    protected static final class_4675 field_21352 = new class_4675("layering_21352", NONE, NONE);
    protected static final class_4678 field_21358 = new class_4678("target_21358", NONE, NONE);
    protected static final class_4678 field_21359 = new class_4678("target_21359", NONE, NONE);
    protected static final class_4678 field_25280 = new class_4678("target_25280", NONE, NONE);
    protected static final class_4684 field_21379 = new class_4684("texturing_21379", NONE, NONE);
    protected static final class_4686 field_21349 = new class_4686("write_mask_21349", NONE, NONE);
    protected static final class_4677 field_21360 = new class_4677("line_width_21360", NONE, NONE);

    protected final String field_21363;
    private final Runnable beginAction;
    private final Runnable endAction;

    public class_4668(String name, Runnable beginAction, Runnable endAction) {
        this.field_21363 = name;
        this.beginAction = beginAction;
        this.endAction = endAction;
    }

    public void method_23516() {
        beginAction.run();
    }

    public void method_23518() {
        endAction.run();
    }

    @Override
    public String toString() {
        return field_21363;
    }

    /**
     * Each phase kind below takes just a name and two actions; Minecraft's take their own settings
     * instead, such as a shader supplier, a depth function, a cull flag or a line width.
     */
    public static class class_5942 extends class_4668 {
        public class_5942(String name, Runnable beginAction, Runnable endAction) { super(name, beginAction, endAction); }
    }

    public static class class_4685 extends class_4668 {
        public class_4685(String name, Runnable beginAction, Runnable endAction) { super(name, beginAction, endAction); }
    }

    public static class class_4672 extends class_4668 {
        public class_4672(String name, Runnable beginAction, Runnable endAction) { super(name, beginAction, endAction); }
    }

    public static class class_4671 extends class_4668 {
        public class_4671(String name, Runnable beginAction, Runnable endAction) { super(name, beginAction, endAction); }
    }

    public static class class_4676 extends class_4668 {
        public class_4676(String name, Runnable beginAction, Runnable endAction) { super(name, beginAction, endAction); }
    }

    public static class class_4679 extends class_4668 {
        public class_4679(String name, Runnable beginAction, Runnable endAction) { super(name, beginAction, endAction); }
    }

    public static class class_4675 extends class_4668 {
        public class_4675(String name, Runnable beginAction, Runnable endAction) { super(name, beginAction, endAction); }
    }

    public static class class_4678 extends class_4668 {
        public class_4678(String name, Runnable beginAction, Runnable endAction) { super(name, beginAction, endAction); }
    }

    public static class class_4684 extends class_4668 {
        public class_4684(String name, Runnable beginAction, Runnable endAction) { super(name, beginAction, endAction); }
    }

    public static class class_4686 extends class_4668 {
        public class_4686(String name, Runnable beginAction, Runnable endAction) { super(name, beginAction, endAction); }
    }

    public static class class_4677 extends class_4668 {
        public class_4677(String name, Runnable beginAction, Runnable endAction) { super(name, beginAction, endAction); }
    }
}
