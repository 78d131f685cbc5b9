// Stand-in for Minecraft's command registry access (handed to command registration).
package net.minecraft;

public class class_7157 {
}
