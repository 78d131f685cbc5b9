// Stand-in for Minecraft's server status response packet.
package net.minecraft;

public record class_2924(class_2926 method_12672) implements class_2596 {
}
