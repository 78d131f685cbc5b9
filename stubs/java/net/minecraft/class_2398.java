// Stand-in for Minecraft's particle types (those the mod names).
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11214 = new class_2394() {
        @Override
        public String toString() {
            return "minecraft:portal";
        }
    };
}
