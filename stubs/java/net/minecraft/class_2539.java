// Stand-in for Minecraft's network states (only the status query is named here).
package net.minecraft;

public enum class_2539 {
    field_20592
}
