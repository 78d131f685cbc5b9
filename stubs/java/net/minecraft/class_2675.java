// Stand-in for Minecraft's particle packet.
package net.minecraft;

public record class_2675(class_2394 method_11551, double x, double y, double z, int count, double speed) implements class_2596 {
}
