// Stand-in for Minecraft's handshake packet.
package net.minecraft;

public record class_2889(String address, int port, class_2539 intendedState) implements class_2596 {
}
