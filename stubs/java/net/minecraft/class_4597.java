// Stand-in for Minecraft's VertexConsumerProvider: hands out a vertex consumer for a render layer.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** The immediate provider: records the layers asked for and the vertices each got; draw runs each pending layer's start and end actions. */
    class class_4598 implements class_4597 {
        /** Every layer asked for, in order. */
        public final List<class_1921> asked = new ArrayList<>();
        /** Vertices finished per layer. */
        public final Map<class_1921, Integer> vertices = new LinkedHashMap<>();
        /** Layers drawn by method_22993, in order. */
        public final List<class_1921> drawn = new ArrayList<>();
        private final Set<class_1921> pending = new LinkedHashSet<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            asked.add(layer);
            pending.add(layer);
            return new class_4588(layer, this);
        }

        public void method_22993() {
            for (class_1921 layer : pending) {
                layer.method_23516();
                layer.method_23518();
                drawn.add(layer);
            }
            pending.clear();
        }

        public void clear() {
            asked.clear();
            vertices.clear();
            drawn.clear();
            pending.clear();
        }
    }
}
