// Stand-in for Minecraft's network packet (packets go in-process here).
package net.minecraft;

public interface class_2596 {
}
