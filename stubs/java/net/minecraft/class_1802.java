// Stand-in for Minecraft's item list (the items the mod names, and block items for the stand-in blocks).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = block(class_2246.field_10124);
    public static final class_1792 field_8793 = block(class_2246.field_10002);
    public static final class_1792 field_8725 = item("redstone");
    public static final class_1792 field_8102 = item("bow");
    public static final class_1792 field_8107 = item("arrow");
    public static final class_1792 field_8087 = item("tipped_arrow");
    public static final class_1792 field_22026 = item("netherite_hoe");
    public static final class_1792 field_8634 = item("ender_pearl");
    public static final class_1792 field_27070 = item("spyglass");
    public static final class_1792 field_17346 = item("campfire");
    public static final class_1792 field_29019 = item("deepslate_gold_ore");
    public static final class_1792 field_8251 = item("compass");
    public static final class_1792 field_17512 = item("oxeye_daisy");
    public static final class_1792 field_17529 = item("peony");
    public static final class_1792 field_22009 = item("warped_door");
    public static final class_1792 field_27876 = item("powder_snow_bucket");
    public static final class_1792 field_17540 = item("dark_oak_sapling");
    public static final class_1792 field_8106 = item("chest");
    public static final class_1792 field_17528 = item("hay_block");
    public static final class_1792 field_23847 = item("gilded_blackstone");

    /**
     * Each name becomes a plain item stacking to 64; in Minecraft the bow, ender pearl, chest and
     * others have their own classes, several stacking lower.
     */
    private static class_1792 item(String id) {
        return class_2378.method_10230(class_2378.field_11142, new class_2960(id), new class_1792(new class_1792.class_1793()));
    }

    private static class_1792 block(class_2248 block) {
        return class_2378.method_10230(class_2378.field_11142, class_2378.field_11146.method_10221(block), new class_1747(block, new class_1792.class_1793()));
    }
}
