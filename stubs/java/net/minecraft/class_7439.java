// Stand-in for Minecraft's game (chat) message packet.
package net.minecraft;

public record class_7439(class_2561 comp_763, boolean comp_906) implements class_2596 {
}
