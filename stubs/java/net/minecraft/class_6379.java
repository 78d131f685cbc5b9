// Stand-in for Minecraft's selectable GUI element (a marker here).
package net.minecraft;

public interface class_6379 {
}
