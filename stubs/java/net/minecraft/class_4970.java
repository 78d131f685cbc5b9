// Stand-in for Minecraft's abstract block and its settings.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public static class class_2251 {
        public class_3614 material = class_3614.field_15914;
        public float hardness;
        public float resistance;
        public boolean opaque = true;
        public boolean collidable = true;
        public class_4973 blockVision = (state, world, pos) -> state.method_26204().settings.opaque;
        public ToIntFunction<class_2680> luminance = state -> 0;

        public static class_2251 method_9637(class_3614 material) {
            class_2251 settings = new class_2251();
            settings.material = material;
            // Minecraft's Settings.of leaves collision on for every material; here an air material
            // turns it off.
            settings.collidable = material != class_3614.field_15959;
            return settings;
        }
    }

    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }
}
