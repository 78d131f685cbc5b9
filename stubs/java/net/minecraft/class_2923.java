// Stand-in for Minecraft's status pong packet.
package net.minecraft;

public record class_2923(long startTime) implements class_2596 {
}
