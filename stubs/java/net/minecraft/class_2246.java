// Stand-in for Minecraft's block list (the blocks the mod and the flat worlds use, and a redstone source).
package net.minecraft;

/**
 * Only these seven blocks are registered, far fewer than Minecraft's block list, so any other
 * block id resolves to air through the defaulted registry.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15959)));
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914)));
    public static final class_2248 field_10219 = register("grass_block", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15945)));
    public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15945)));
    public static final class_2248 field_9987 = register("bedrock", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914)));
    public static final class_2248 field_10540 = register("obsidian", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914)));
    public static final class_2248 field_10002 = register("redstone_block", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953)) {
        @Override
        public boolean method_9506(class_2680 state) {
            return true;
        }

        @Override
        public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
            return 15;
        }
    });

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_2378.field_11146, new class_2960(id), block);
    }
}
