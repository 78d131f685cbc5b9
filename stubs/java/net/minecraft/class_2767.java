// Stand-in for Minecraft's play-sound packet.
package net.minecraft;

public record class_2767(class_3414 method_11894, class_3419 method_11888, double x, double y, double z, float method_11891, float method_11892) implements class_2596 {
}
