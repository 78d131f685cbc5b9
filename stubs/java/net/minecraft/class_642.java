// Stand-in for Minecraft's server list entry.
package net.minecraft;

public record class_642(String name, String address, boolean local) {
}
