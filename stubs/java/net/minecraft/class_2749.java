// Stand-in for Minecraft's health update packet.
package net.minecraft;

public record class_2749(float method_11833) implements class_2596 {
}
