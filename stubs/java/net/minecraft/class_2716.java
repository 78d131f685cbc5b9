// Stand-in for Minecraft's entities-destroy packet.
package net.minecraft;

public record class_2716(int entityId) implements class_2596 {
}
