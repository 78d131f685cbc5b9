// Stand-in for Minecraft's server status request packet.
package net.minecraft;

public record class_2937() implements class_2596 {
}
