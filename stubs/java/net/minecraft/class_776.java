// Stand-in for Minecraft's BlockRenderManager: hands out blank block-state models and records the states asked for and rendered.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_776 {
    /** One model rendered: its state, the layer of the consumer it went to, whether the full-bright path (method_3367) drew it, and a copy of the pose matrix. */
    public record Drawn(class_2680 state, class_1921 layer, boolean glow, class_1159 pose) {
    }

    /** States whose models were asked for (method_3349), in order. */
    public final List<class_2680> asked = new ArrayList<>();
    /** Models rendered through method_3350(), in order. */
    public final List<Drawn> drawn = new ArrayList<>();
    private final class_778 modelRenderer = new class_778(this);

    public class_776() {
    }

    public class_1087 method_3349(class_2680 state) {
        asked.add(state);
        return new class_1087(state);
    }

    public class_778 method_3350() {
        return modelRenderer;
    }

    public void clear() {
        asked.clear();
        drawn.clear();
    }
}
