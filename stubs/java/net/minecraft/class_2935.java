// Stand-in for Minecraft's status ping packet.
package net.minecraft;

public record class_2935(long startTime) implements class_2596 {
}
