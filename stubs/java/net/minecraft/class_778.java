// Stand-in for Minecraft's BlockModelRenderer: renders a (blank) block model, recording it with its block render manager.
package net.minecraft;

public class class_778 {
    private final class_776 manager;

    class_778(class_776 manager) {
        this.manager = manager;
    }

    /**
     * Neither method here draws any quads, unlike the game's renderer. Each only records the
     * state, the consumer's layer and a copy of the pose with the manager.
     */
    public void method_3374(class_1937 world, class_1087 model, class_2680 state, class_2338 pos, class_4587 matrices, class_4588 consumer, boolean cull, class_5819 random, long seed, int overlay) {
        manager.drawn.add(new class_776.Drawn(state, consumer.layer, false, matrices.method_23760().method_23761().method_22673()));
    }

    public void method_3367(class_4587.class_4665 entry, class_4588 consumer, class_2680 state, class_1087 model, float red, float green, float blue, int light, int overlay) {
        manager.drawn.add(new class_776.Drawn(state, consumer.layer, true, entry.method_23761().method_22673()));
    }
}
